/*
 * Routes a button click from a forum-home dialog to one of three static confirmation handlers on
 * ForumHomeFragment. The handler is chosen by the kind fixed at construction, and the dialog and
 * button index pass through unchanged.
 */
package com.sylelin.android.kotlin.ui.forum.home;

import android.content.DialogInterface;

public final class ForumHomeDialogClickListener implements DialogInterface.OnClickListener {
    // kind 決定要轉交給哪個對話框回調
    public final int kind;
    public final ForumHomeFragment fragment;

    public ForumHomeDialogClickListener(ForumHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ForumHomeFragment.onDisableNotificationConfirmed(fragment, dialog, which);
                break;
            case 1:
                ForumHomeFragment.onEnableNotificationConfirmed(fragment, dialog, which);
                break;
            // Any kind other than 0 or 1, negatives included, reaches the delete-all handler.
            default:
                ForumHomeFragment.onDeleteAllContentConfirmed(fragment, dialog, which);
                break;
        }
    }
}
