/*
 * Dismiss listener that logs a screen_close analytics event whenever the dialog closes, whichever
 * way it was closed. EventActionHandler kind 0 fills the event with screen_name
 * email_verification_alert, from_screen, from_action, a timestamp and the optional extra pair.
 */
package app.adapter;

import android.content.DialogInterface;

import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ScreenDismissListener implements DialogInterface.OnDismissListener {

    public final String actionName;
    public final String screenName;
    public final String secondExtra;
    public final String firstExtra;

    public ScreenDismissListener(final String screenName, final String actionName, final String firstExtra, final String secondExtra) {
        this.screenName = screenName;
        this.actionName = actionName;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        String screenName = this.screenName;
        // Only the screen name is null-checked. The other three values may be null, and a null in
        // the extra pair leaves it out of the event.
        Intrinsics.checkNotNullParameter(screenName, "$screenName");
        String actionName = this.actionName;
        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
        AnalyticsHelper.logEventWith(new EventActionHandler(screenName, actionName, firstExtra, secondExtra, 0), "screen_close");
    }

}
