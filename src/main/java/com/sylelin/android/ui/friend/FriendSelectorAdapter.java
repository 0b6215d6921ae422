/*
 * Backs the single-choice friend list. It takes one snapshot of the friends at construction and
 * keeps a second, filtered list that drives the row count, the cells and the clicks. Its Filter
 * keeps friends whose display name or nickname starts with the typed text, ignoring case in the
 * default locale. It publishes the result by swapping the filtered list and notifying. A click
 * reports the friend at that filtered position to the FriendSelectorListener.
 */
package com.sylelin.android.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelin.android.R;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class FriendSelectorAdapter extends BaseAdapter implements Filterable, AdapterView.OnItemClickListener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * A copy made once at construction. Friends stored later are not seen by this adapter.
     */
    private List<Friend> friends;
    /**
     * Everything visible is indexed by position in this list, not in friends. After an empty
     * filter it is the very same object as friends.
     */
    private List<Friend> filteredFriends;
    private FriendSelectorListener listener;
    private Filter filter;

    public FriendSelectorAdapter(Context context, FriendSelectorListener listener) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.friends = new ArrayList<Friend>(Friend.getFriends(context));
        this.filteredFriends = new ArrayList<Friend>(this.friends);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return filteredFriends.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = inflater.inflate(R.layout.friend_selector_cell, null);
        }
        Friend friend = filteredFriends.get(position);
        ImageView avatar = (ImageView) cell.findViewById(R.id.friend_selector_cell_avatar);
        TextView displayname = (TextView) cell.findViewById(R.id.friend_selector_cell_displayname);

        ImageLoader.getInstance().displayImage(friend.avatarUrl, avatar, ImageUtil.getDisplayAvatarOptions(context));
        // The row text is "displayName (nickname) " with a trailing space, for example "Ann
        // (annie) ".
        displayname.setText(friend.displayName + " (" + friend.nickname + ") ");

        return cell;
    }

    @Override
    public Filter getFilter() {
        // The Filter is created lazily once and then reused, so FriendSelector's calls all go
        // through one instance.
        if (filter != null) {
            return filter;
        }
        filter = new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredFriends = (List<Friend>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null or empty constraint shows everyone by publishing friends itself.
                if (constraint == null || constraint.length() == 0) {
                    results.count = friends.size();
                    results.values = friends;
                } else {
                    // The keyword is lowercased once. Typing "An" keeps a friend named "Anna" or
                    // nicknamed "andy", but not "Joan", because only prefixes match.
                    CharSequence keyword = constraint.toString().toLowerCase(Locale.getDefault());
                    List<Friend> rules = new ArrayList<Friend>();
                    for (Friend rule : friends) {
                        if (rule.displayName.toLowerCase(Locale.getDefault()).startsWith(keyword.toString())
                                || rule.nickname.toLowerCase(Locale.getDefault()).startsWith(keyword.toString())) {
                            rules.add(rule);
                        }
                    }
                    results.count = rules.size();
                    results.values = rules;
                }
                return results;
            }
        };

        return filter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // The position comes from the same filtered list the row was drawn from, so the
            // reported friend matches the tapped row.
            listener.onFriendSelect(filteredFriends.get(position));
        }
    }
}
