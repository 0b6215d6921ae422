/*
 * Handles the emoticon manager's group menu and the requests it starts. onItemSelected closes
 * groupMenu and then acts on the chosen row. Row 0 creates a group for premium users. Rows 1 and 2
 * call fragment.loadGroup(false) or loadGroup(true), first asking for confirmation when the
 * current page's group is not empty. Instances also act as OnFinishListener, where kind picks the
 * failure message; the create-group request reports to a new instance with kind 1.
 */
package app.emoticon2;

import android.content.DialogInterface;

import com.sylelin.android.R;

import java.util.List;

import app.adapter.DialogUtils;
import app.adapter.ItemSelectListener;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.net.CreateGroupRequest;

/**
 * kind is read only in onFinish, so the value given to a menu-handling instance makes no
 * difference there.
 */
public final class EmoticonActionCallback implements ItemSelectListener, OnFinishListener {
   public final int kind;
   public  final  EmoticonManagerFragment fragment;

    public EmoticonActionCallback(EmoticonManagerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int index) {
        // The menu is dismissed first for every index, so a row with no case below simply closes
        // the menu.
        fragment.groupMenu.dismiss();
        switch (index) {
            case 0:
                if (fragment.userObject.isPremium) {
                    // The loading view shown next is hidden again in onFinish once the request
                    // reports back.
                    new CreateGroupRequest(fragment.requireContext(), new EmoticonActionCallback(fragment, 1)).execute();
                    fragment.loadingView.setVisibility(0);
                } else {
                    String msg = fragment.getString(R.string.emoticon_message_create_custom_group_failed_not_premium);
                    DialogUtils.showSimpleDialog(fragment.requireActivity(), null, msg, fragment.getString(R.string.alert_ok));
                }

                break;
            case 1:
                // The pager's current page indexes emoticonsByGroup; an empty group skips the
                // dialog and is handled at once.
                if (!((List) fragment.emoticonsByGroup.get(fragment.pager.getCurrentItem())).isEmpty()) {
                    String title = fragment.getString(R.string.confirm_delete);
                    String msg = fragment.getString(R.string.emoticon_confirm_remove_nonempty_group_description);
                    String positiveButtonTitle = fragment.getString(R.string.delete);
                    // Confirming makes the same loadGroup(false) call as the empty-group branch.
                    DialogInterface.OnClickListener confirmListener = new EmoticonConfirmListener(fragment, 0);
                    int cancelButtonTitle = R.string.cancel;
                    DialogInterface.OnClickListener cancelListener = null;
                    String cancelTitle = fragment.getString(cancelButtonTitle);
                    DialogUtils.showDialogOnMainThread(fragment.requireActivity(), title, msg, true, positiveButtonTitle, confirmListener, cancelTitle, cancelListener, null, null, null, 1792);
                } else {
                    fragment.loadGroup(false);
                }
                break;
            case 2:

                if (!((List) fragment.emoticonsByGroup.get(fragment.pager.getCurrentItem())).isEmpty()) {
                    String title = fragment.getString(R.string.confirm_delete);
                    String msg = fragment.getString(R.string.emoticon_confirm_remove_all_nonempty_group_description);
                    String positiveButtonTitle = fragment.getString(R.string.delete);
                    // Kind 1 leads to loadGroup(true), matching the empty branch of this case.
                    DialogInterface.OnClickListener confirmListener = new EmoticonConfirmListener(fragment, 1);
                    int cancelButtonTitle = R.string.cancel;
                    DialogInterface.OnClickListener cancelListener = null;
                    String cancelTitle = fragment.getString(cancelButtonTitle);
                    DialogUtils.showDialogOnMainThread(fragment.requireActivity(), title, msg, true, positiveButtonTitle, confirmListener, cancelTitle, cancelListener, null, null, null, 1792);
                } else {
                    fragment.loadGroup(true);
                }
                break;
        }
    }


    @Override
    public void onFinish(SylelinRequest sylelinRequest) {

        // Kind 1 marks the create-group request; any other kind is treated as a removal and gets
        // the remove-failed toast.
        switch (kind) {
            case 1: {
                // A result can arrive after the fragment is detached, when requireActivity would
                // throw, so nothing is touched then.
                if (fragment.isAdded()) {
                    fragment.loadingView.setVisibility(8);
                    // failed == 0 means success; the emoticon list is then reloaded to show the
                    // change.
                    if (sylelinRequest.failed == 0) {
                        fragment.reloadEmoticons();
                    } else {
                        DialogUtils.showToastRes(fragment.requireActivity(), R.string.create_group_failed_message_premium_required, 1);
                    }
                }
                break;
            }


            default:
                if (fragment.isAdded()) {
                    fragment.loadingView.setVisibility(8);
                    if (sylelinRequest.failed == 0) {
                        fragment.reloadEmoticons();
                    } else {
                        DialogUtils.showToastRes(fragment.requireActivity(), R.string.emoticon_set_remove_failed, 1);
                    }
                }
        }
    }


}
