/*
 * Handles the two buttons of the account manager screen, chosen by actionId. Action 0 logs an
 * analytics event and opens the login screen to add an account. Every other id logs the current
 * mode, flips the activity's edit mode and asks the activity to redraw for it.
 */
package app.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.ui.account.AccountManagerActivity;

public final class AccountManagerClickListener implements View.OnClickListener {
    public final int actionId;
    public final AccountManagerActivity activity;

    public AccountManagerClickListener(AccountManagerActivity accountManagerActivity, int i) {
        this.actionId = i;
        this.activity = accountManagerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AccountManagerActivity activity = this.activity;
        // Any actionId other than 0 falls into the mode toggle, so a new button needs its own case
        // above default.
        switch (this.actionId) {
            case 0:
                activity.getClass();
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent("account_manager_add_account_clicked", null);
                Intent intent = new Intent(activity, (Class<?>) LoginActivity.class);
                intent.putExtra("isAutoStartNext", false);
                // The login screen returns its result to this activity under request code 0.
                activity.startActivityForResult(intent, 0);
                break;
            default:
                activity.getClass();
                Bundle bundle = new Bundle();
                // The bundle is filled before the flip below, so the event records the mode being
                // left, not the one entered.
                bundle.putBoolean("is_delete_mode", activity.editMode);
                FirebaseAnalytics modeAnalytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent("account_manager_mode_switch_clicked", bundle);
                activity.editMode = !activity.editMode;
                activity.updateEditMode();
                break;
        }
    }
}
