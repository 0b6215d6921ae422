/*
 * Dialog click listener for the alert's maybe-later button. Each click logs a button_click event
 * that EventActionHandler kind 3 fills in, with the stored screen and action names and the
 * optional extra pair. It neither closes the dialog nor reads the button index.
 */
package app.adapter;

import android.content.DialogInterface;

import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class MaybeLaterClickListener implements DialogInterface.OnClickListener {
    public final String actionName;
    public final String screenName;
    public final String firstExtra;
    public final String secondExtra;

    public MaybeLaterClickListener(String screenName, String actionName, String firstExtra, String secondExtra) {
        this.screenName = screenName;
        this.actionName = actionName;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String screenName = this.screenName;
        // Only screenName is checked. A null actionName passes into the event unchanged, and a
        // null in the extra pair drops the pair.
        Intrinsics.checkNotNullParameter(screenName, "$screenName");
        String actionName = this.actionName;
        Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
        AnalyticsHelper.logEventWith(new EventActionHandler(screenName, actionName, this.firstExtra, this.secondExtra, 3), "button_click");
    }
}
