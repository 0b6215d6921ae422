package app.adapter;

import android.view.View;

import app.blocklist.SlideTransitionActivity;
import app.ui.input.GroupPickerDialog;

import com.sylelin.android.data.emoticon.CustomEmosGroup;
import com.sylelin.android.ui.bone.BoneManagerActivity;

/**
 * The main button of the emoticon picker. Action 0 hands the group picked in the toolbar to the
 * picker's choice (the plus item after the groups means a new group, -1); action 1 opens the bone
 * center, where the user can become premium.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final EmoticonPickerHolder picker;
    public final int action;

    public ButtonClickListener(EmoticonPickerHolder picker, int action) {
        this.picker = picker;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        EmoticonPickerHolder picker = this.picker;
        if (this.action == 0) {
            int index = picker.getSelectedIdx();
            int groupId = index < picker.getGroups().size() ? ((CustomEmosGroup) picker.getGroups().get(index)).getId() : -1;
            GroupPickerDialog choice = picker.getItem();
            picker.dismiss();
            if (choice != null) {
                choice.onGroupChosen(groupId);
            }
        } else {
            picker.dismiss();
            SlideTransitionActivity.launchActivity(picker.context, BoneManagerActivity.class, false);
        }
    }
}
