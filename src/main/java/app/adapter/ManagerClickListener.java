package app.adapter;

import android.view.View;

import app.blocklist.SlideTransitionActivity;

import com.sylelin.android.data.emoticon.CustomEmosGroup;
import com.sylelin.android.ui.bone.BoneManagerActivity;

/**
 * Action 0 hands the selected group to groupDialog; any other value opens the bone manager.
 */
public final class ManagerClickListener implements View.OnClickListener {
    public final int action;
    public final EmoticonPickerHolder target;

    public ManagerClickListener(EmoticonPickerHolder emoticonPickerHolder, int i) {
        this.action = i;
        this.target = emoticonPickerHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EmoticonPickerHolder emoticonPickerHolder = this.target;
                String url = emoticonPickerHolder.emoticonUrl;
                int selected = emoticonPickerHolder.selectedGroup;
                // The popup is dismissed before the group id is read, so selectedGroup and groups
                // must still hold their values afterwards.
                emoticonPickerHolder.dismiss();
                // -1 when no existing group is selected
                int groupId = emoticonPickerHolder.selectedGroup >= emoticonPickerHolder.groups.size() ? -1 : ((CustomEmosGroup) emoticonPickerHolder.groups.get(emoticonPickerHolder.selectedGroup)).getId();
                // With 3 groups, an index of 0–2 passes that group's id, and 3 or more passes -1.
                emoticonPickerHolder.groupDialog.onGroupChosen(groupId);
                return;
            default:
                ContentViewHolder contentViewHolder = this.target;
                contentViewHolder.dismiss();
                SlideTransitionActivity.launch(contentViewHolder.context, BoneManagerActivity.class, false);
                return;
        }
    }
}
