/*
 * Handles two kinds of click for a ResponseEditorActivity, and the kind fixed at construction
 * chooses the action. Kind 0 logs a button_click event with ModuleDefinition(12) and opens a
 * screen dialog under the activity's screenEventName. Every other kind logs with
 * ModuleDefinition(13) and asks User to update the current user, finishing through a
 * ResponseEditorAction of kind 1.
 */
package app.response2;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.response.view.ResponseEditorActivity;

import app.adapter.DialogUtils;
import app.analytics.AnalyticsHelper;
import app.flow.ModuleDefinition;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseEditorClickListener implements View.OnClickListener {
    public final int kind;
    public final ResponseEditorActivity activity;

    public ResponseEditorClickListener(ResponseEditorActivity responseEditorActivity, int i) {
        this.kind = i;
        this.activity = responseEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        ResponseEditorActivity responseEditorActivity = this.activity;
        // Only 0 is matched, so any other kind, not just 1, takes the default branch.
        switch (this.kind) {
            case 0:
                int i = ResponseEditorActivity.DEFAULT_FLAG;
                // Fails fast if the captured activity is null.
                Intrinsics.checkNotNullParameter(responseEditorActivity, "this$0");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEventWith(new ModuleDefinition(12), "button_click");
                DialogUtils.showScreenDialog(responseEditorActivity, responseEditorActivity.screenEventName, "sylelin_editor_email_verification_hint_verify_now", null, null);
                return;
            default:
                int i2 = ResponseEditorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(responseEditorActivity, "this$0");
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHelper.firebaseAnalytics;
                // The event is logged before updateUser starts, so it is recorded even when the
                // update throws.
                AnalyticsHelper.logEventWith(new ModuleDefinition(13), "button_click");
                // Calls updateUser with false as the flag. The callback wraps a SylelinClientContext
                // bound to this activity.
                User.INSTANCE.updateUser(responseEditorActivity.getApplicationContext(), false, new InvokeOnFinish(new ResponseEditorAction(responseEditorActivity, 1)));
                return;
        }
    }
}
