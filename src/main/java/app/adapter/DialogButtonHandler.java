/*
 * Dialog button listener whose behaviour depends on an action code fixed at construction. Most
 * codes close the dialog with dismiss. The branch for code 4 uses cancel instead, and the branch
 * for code 11 sends an analytics event. The which argument, the pressed button, is never read, so
 * one instance acts the same for any button.
 */
package app.adapter;

import android.content.DialogInterface;
import android.os.Bundle;

import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.ui.forum.home.ForumHomeFragment;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListFragment;
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListFragment;
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorFragment;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public final int action;

    public DialogButtonHandler(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Codes 0-3 and 5-10 only dismiss (5-9 are the fragments' cancel buttons). Code 4
        // cancels. Code 11 only logs. Any other code dismisses.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 4:
                int value = PlurkerTimelineActivity.REQUEST_CODE;
                // cancel rather than dismiss, so a cancel listener on the dialog is notified
                // before the dialog closes.
                dialog.cancel();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                // Both values are fixed strings, so every event from this code carries the same
                // screen name and the same view_id, cancel_button, under the button_click event
                // name.
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "ignore_list_confirm_unignore_dialog");
                bundle.putString("view_id", "cancel_button");
                AnalyticsHelper.logEvent("button_click", bundle);
                break;
            default:
                int i = SylelinEditorActivity.DEFAULT_OPTION;
                dialog.dismiss();
                break;
        }
    }
}
