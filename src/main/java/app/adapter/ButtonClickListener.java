/*
 * Handles the buttons of the emoticon group picker popup, chosen by action: 0 closes the popup and
 * hands the chosen group's id to the picker's item; any other action closes it and opens the bone
 * manager screen.
 */
package app.adapter;

import android.view.View;

import app.blocklist.SlideTransitionActivity;

import com.sylelin.android.data.emoticon.CustomEmosGroup;
import com.sylelin.android.ui.bone.BoneManagerActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final EmoticonPickerHolder target;

    public ButtonClickListener(EmoticonPickerHolder emoticonPickerHolder, int i) {
        this.action = i;
        this.target = emoticonPickerHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EmoticonPickerHolder emoticonPickerHolder = this.target;
                String url = emoticonPickerHolder.emoticonUrl;
                int selected = emoticonPickerHolder.getSelectedIdx();
                emoticonPickerHolder.dismiss();
                // -1 when no existing group is selected
                int groupId = emoticonPickerHolder.getSelectedIdx() >= emoticonPickerHolder.getGroups().size() ? -1 : ((CustomEmosGroup) emoticonPickerHolder.getGroups().get(emoticonPickerHolder.getSelectedIdx())).getId();
                // A selected index at or past the end of the group list sends -1; with 3 groups,
                // index 3 sends -1 and index 1 sends the second group's id.
                emoticonPickerHolder.getItem().onGroupChosen(groupId);
                return;
            default:
                // The target is a ContentViewHolder, so its own context starts the activity.
                ContentViewHolder contentViewHolder = this.target;
                contentViewHolder.dismiss();
                SlideTransitionActivity.launchActivity(contentViewHolder.context, BoneManagerActivity.class, false);
                return;
        }
    }
}
