/*
 * Backs the multi-choice friend checklist. It holds a snapshot of the friends with a synthetic
 * "all friends" entry of id "0" at the front, a filtered list that drives rows and clicks, and a
 * map of selected friends keyed by id. Each bind sets the row checkbox from the map. A click
 * toggles a row and keeps "all friends" and individual friends from being selected together.
 * Selecting reports the whole map through onMultiFriendSelect, and unselecting or clearing reports
 * it through onMultiFriendUnselect. The listener gets the live map, not a copy.
 */
package com.sylelin.android.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelin.android.R;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.util.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MultiFriendSelectorAdapter extends BaseAdapter implements Filterable, AdapterView.OnItemClickListener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Always holds the "0" entry at index 0, so the filter can match it by name like any friend.
     */
    private List<Friend> friends;
    private List<Friend> filteredFriends;
    /**
     * Keyed by friend id, so selecting the same friend twice keeps a single entry.
     */
    private Map<String, Friend> selectedFriends;
    private MultiFriendSelectorListener listener;
    private Filter filter;

    public MultiFriendSelectorAdapter(Context context, MultiFriendSelectorListener listener) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.friends = new ArrayList<Friend>(Friend.getFriends(context));
        // "all friends" entry, id "0"
        Friend allFriends = new Friend("0");
        // Its avatar is never loaded, because getView draws id "0" with a fixed icon.
        allFriends.avatarUrl = "";
        allFriends.displayName = context.getString(R.string.all_friends);
        // The nickname mirrors the display name, so both prefix tests in the filter check the same
        // text.
        allFriends.nickname = allFriends.displayName;
        this.friends.add(0, allFriends);

        this.filteredFriends = new ArrayList<Friend>(this.friends);
        this.context = context;
        this.listener = listener;
        this.selectedFriends = new HashMap<String, Friend>();
    }

    public void selectFriend(Friend friend) {
        // Replaces any earlier entry with the same id. Listeners receive the live map, so they see
        // later changes too.
        selectedFriends.put(friend.id, friend);

        if (listener != null) {
            listener.onMultiFriendSelect(selectedFriends);
        }
    }

    public void selectFriend(Map<String, Friend> newSelectedFriends) {
        // The clique members are merged: existing entries stay, and matching ids are overwritten.
        selectedFriends.putAll(newSelectedFriends);

        if (listener != null) {
            listener.onMultiFriendSelect(selectedFriends);
        }
    }

    public void unselectFriend(Friend friend) {
        // Removing an absent id does nothing, but the redraw and the listener call still happen.
        selectedFriends.remove(friend.id);

        notifyDataSetChanged();

        if (listener != null) {
            listener.onMultiFriendUnselect(selectedFriends);
        }
    }

    public void clearFriend() {
        // Empties the map in place, so anyone already holding the live map sees it empty.
        selectedFriends.clear();

        if (listener != null) {
            listener.onMultiFriendUnselect(selectedFriends);
        }
    }

    public Map<String, Friend> getSelectedFriends() {
        // Returns the live map itself. MultiFriendSelector copies it before handing it out.
        return selectedFriends;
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

        // Id "0" marks the synthetic entry. It is drawn with a fixed group icon and its name
        // alone, without the nickname suffix.
        if (friend.id.equalsIgnoreCase("0")) {
            avatar.setImageResource(R.drawable.group_icon_allfriends);
            displayname.setText(friend.displayName);
        } else {
            ImageLoader.getInstance().displayImage(friend.avatarUrl, avatar, ImageUtil.getDisplayAvatarOptions(context));
            displayname.setText(friend.displayName + " (" + friend.nickname + ")");
        }

        CheckBox checked = (CheckBox) cell.findViewById(R.id.friend_selector_cell_checkbox);
        checked.setVisibility(View.VISIBLE);
        // The checked state is recomputed from the map on every bind, because a recycled cell
        // still carries the previous row's state.
        checked.setChecked(selectedFriends.containsKey(friend.id));

        return cell;
    }

    @Override
    public Filter getFilter() {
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
                // A null or empty constraint publishes friends itself, so the "all friends" entry
                // is shown again.
                if (constraint == null || constraint.length() == 0) {
                    results.count = friends.size();
                    results.values = friends;
                } else {
                    // The same prefix rule as the single-choice adapter: case is ignored in the
                    // default locale, and either the display name or the nickname may match.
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
        Friend friend = filteredFriends.get(position);

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.friend_selector_cell_checkbox);
        // The checkbox is toggled first, and its new state decides between selecting and
        // unselecting.
        checkBox.setChecked(!checkBox.isChecked());

        if (checkBox.isChecked()) {
            // For example, with {A,B} selected, tapping "all friends" clears the map and then
            // selects it, leaving {0}. Tapping C next removes "0" and then adds C, leaving {C}.
            // Each step makes its own listener call.
            if (friend.id.equalsIgnoreCase("0")) {
                // selecting "all friends" clears the individual selections
                clearFriend();
                notifyDataSetChanged();
            } else {
                // selecting an individual friend drops the "all friends" entry
                if (selectedFriends.containsKey("0")) {
                    Friend allFriend = selectedFriends.get("0");
                    unselectFriend(allFriend);
                }
            }
            selectFriend(friend);
        } else {
            // Unchecking removes the friend, which redraws the rows and notifies the listener.
            unselectFriend(friend);
        }
    }
}
