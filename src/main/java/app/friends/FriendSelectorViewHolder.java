/*
 * Holds one row of the multi-friend selector: avatar, name, nickname, clique member list and a
 * checkbox, all colored from the current theme when the row is created. A tap anywhere on the row
 * flips the checkbox, then adds the bound item to the activity's selection or removes it, and then
 * refreshes the activity's result list.
 */
package app.friends;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.ImageLoader;
import theme.ThemeColors;

import com.sylelin.android.R;
import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;
import com.sylelin.android.util.view.CliqueMemberListView;

public final class FriendSelectorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * Set when the row is bound; onClick reads it, so it must be assigned before the row can be
     * tapped.
     */
    public SelectedFriend item;

    public final ImageLoader avatar;
    public final AppCompatCheckBox checkBox;
    public final TextView nameText;
    public final TextView nicknameText;
    public final CliqueMemberListView cliqueMemberList;

    public final MultiFriendSelectorActivity activity;
    public FriendSelectorViewHolder(MultiFriendSelectorActivity activity, View v) {
        super(v);
        this.activity = activity;

        ImageView avatarView = (ImageView) v.findViewById(R.id.avatar);
        v.setBackgroundColor(ThemeColors.theme.getColor("table.item.background"));
        avatar = new ImageLoader(avatarView);

        nameText = (TextView) v.findViewById(R.id.name);
        nameText.setTextColor(ThemeColors.theme.getColor("table.item.foreground"));

        nicknameText = (TextView) v.findViewById(R.id.nickname);
        nicknameText.setTextColor(ThemeColors.theme.getColor("plurkers.plurker.nickname.foreground"));

        cliqueMemberList = (CliqueMemberListView) v.findViewById(R.id.memberList);
        checkBox = (AppCompatCheckBox) v.findViewById(R.id.checkbox);

        // The row itself is the click target; onClick changes the checkbox state in code.
        v.setOnClickListener(this);
        v.findViewById(R.id.separator).setBackgroundColor(ThemeColors.theme.getColor("table.background"));
    }

    @Override
    public void onClick(View v) {

        //toggle
        final CompoundButton c = checkBox;
        // The branch below reads the state after the flip: a box that was unchecked is now
        // checked, so its item is added.
        c.setChecked(!c.isChecked());
        if(c.isChecked()){
            // select
            MultiFriendSelectorActivity.addFriend(activity, item);
        }
        else{
            // remove
            activity.removeSelection(item.key);
        }

        // Both branches change the selection, so the result adapter redraws in full either way.
        activity.resultAdapter.notifyDataSetChanged();
    }

}
