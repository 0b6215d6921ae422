/*
 * Click listener for the email verification alert, set up by kind. Kind 0 executes a
 * MixedApiRequest carrying the screen and action names and the optional extra pair. Any other kind
 * logs a button_click event that EventActionHandler kind 1 fills in, then opens AccountSetting
 * with an action-name extra for updating the email. The button index argument is not read.
 */
package app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.analytics.AnalyticsHelper;
import api.request.MixedApiRequest;
import kotlin.jvm.internal.Intrinsics;
import app.storage.ScreenEventParams;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.ui.setting.account.AccountSetting;

public final class EmailVerificationDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final String actionName;
    public final String screenName;
    public final String firstExtra;
    public final String secondExtra;

    /**
     * kind comes last. screenName must be non-null by the time onClick runs, since both branches
     * check it, while actionName is never null-checked.
     */
    public EmailVerificationDialogListener(Context context, String screenName, String actionName, String firstExtra, String secondExtra, int kind) {
        this.kind = kind;
        this.context = context;
        this.screenName = screenName;
        this.actionName = actionName;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                String screenName = this.screenName;
                Intrinsics.checkNotNullParameter(screenName, "$screenName");
                String actionName = this.actionName;
                Intrinsics.checkNotNullParameter(actionName, "$actionName");
                // The request is built and executed on the click itself; nothing here reads its
                // result.
                MixedApiRequest request = new MixedApiRequest(context, new ScreenEventParams(this.context, screenName, actionName, this.firstExtra, this.secondExtra), 0);
                request.execute();
                break;
            }
            default: {
                String screenName = this.screenName;
                Intrinsics.checkNotNullParameter(screenName, "$screenName");
                String actionName = this.actionName;
                Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
                FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                // EventActionHandler kind 1 fills the event with view_id
                // email_verification_alert_update_email, from_screen, from_action, a timestamp and
                // the optional extra pair.
                AnalyticsHelper.logEventWith(new EventActionHandler(screenName, actionName, this.firstExtra, this.secondExtra, 1), "button_click");
                int i2 = AccountSetting.email_index;
                // Opens account settings with the slide transition turned off. The action-name
                // extra matches the view_id that was just logged.
                Intent intent = new Intent(this.context, AccountSetting.class);
                intent.putExtra("EXTRA_ACTION_NAME", "email_verification_alert_update_email");
                intent.putExtra("IS_SLIDE_TRANSITION_ENABLED", false);
                this.context.startActivity(intent);
                break;
            }
        }
    }
}
