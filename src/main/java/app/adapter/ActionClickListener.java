/*
 * Handles a click on one of the emoticon picker's actions by branching on an action code fixed at
 * construction, and every branch closes the picker holder. Code 0 opens an emoticon search for the
 * holder's emoticon URL. Code 1 logs a button-click analytics event and then launches the account
 * settings screen. Any other code opens the emoticon manager. Each branch reads the context and
 * the other values it needs from the same holder.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsHelper;

import app.blocklist.SlideTransitionActivity;

import app.util2.AppUtilKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.ui.setting.account.AccountSetting;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final EmoticonPickerHolder target;

    public ActionClickListener(EmoticonPickerHolder emoticonPickerHolder, int i) {
        this.action = i;
        this.target = emoticonPickerHolder;
    }

    @Override
    public final void onClick(View view) {
        EmoticonPickerHolder emoticonPickerHolder = this.target;
        // The order of steps differs: codes 0 and 1 start the next screen and then dismiss, while
        // the default branch dismisses first.
        switch (this.action) {
            case 0:
                int i = EmoticonManagerActivity.DEFAULT_TAB;
                AppUtilKt.openEmoticonSearch(emoticonPickerHolder.context, emoticonPickerHolder.emoticonUrl);
                emoticonPickerHolder.dismiss();
                return;
            case 1:
                Bundle bundle = new Bundle();
                // The event carries the click time in epoch milliseconds, a fixed view id and the
                // holder's fromAction value.
                bundle.putLong("timestamp", System.currentTimeMillis());
                bundle.putString("view_id", "send_verification_mail_button");
                bundle.putString("from_action", emoticonPickerHolder.fromAction);
                FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent("button_click", bundle);
                SlideTransitionActivity.launchActivity(emoticonPickerHolder.context, AccountSetting.class, false);
                emoticonPickerHolder.dismiss();
                return;
            default:
                emoticonPickerHolder.dismiss();
                int i2 = EmoticonManagerActivity.DEFAULT_TAB;
                AppUtilKt.openEmoticonManager(emoticonPickerHolder.context);
                return;
        }
    }
}
