/*
 * Runnable that shows an EmptyStateView dialog over the activity's content view and then stores
 * days in the current account's token data. run does nothing once the activity is finishing or
 * destroyed. It reposts itself until the content view has a window token, then shows the dialog.
 * Kind 1 stores days under birthday_noti_show_in_year. Every other kind first copies a non-null
 * selectedValue into the dialog's count and stores days under anniversary_noti_show_days.
 */
package app.core2;

import android.view.View;

import app.adapter.EmptyStateView;
import app.editor.input2.Size;

import com.sylelin.android.MainActivity;
import com.sylelin.android.preferences.AccountTokenStore;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReminderPickerTask implements Runnable {
    public final MainActivity activity;
    public final EmptyStateView dialog;
    public final View anchor;
    /**
     * Ignored for kind 1 or when null; otherwise it replaces the count of 0 set in the
     * constructor.
     */
    public final Integer selectedValue;
    /**
     * Saved under the key chosen by kind once the dialog is shown; it is never passed to the
     * dialog.
     */
    public final int days;
    public final int kind;
    public ReminderPickerTask(MainActivity mainActivity, int kind, Integer selectedValue, int days) {
        this.kind = kind;
        this.selectedValue = selectedValue;
        this.days = days;
        this.activity=mainActivity;
        View findViewById = mainActivity.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.anchor = findViewById;
        EmptyStateView a = new EmptyStateView(findViewById.getContext());
        a.count = 0;
        a.mode=kind;
        // Example: bounds of 1080 by 1920 give a size of 864 by 1536. The casts drop fractions, so
        // a width of 1001 gives 800.
        a.size=new Size((int) ((double) a.bounds.width() * 0.8d), (int) ((double) a.bounds.height() * 0.8d));
        a.visible=true;
        this.dialog = a;

    }

    @Override
    public final void run() {
        // A finishing or destroyed activity ends the task with no repost, so no retry stays
        // queued.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            if (this.anchor.getWindowToken() != null) {
                // The count is set before show is called.
                if (this.kind != 1 && this.selectedValue != null) {
                    int intValue = this.selectedValue.intValue();
                    this.dialog.count = intValue;
                }
                this.dialog.show();
                if (this.kind == 1) {
                    // A null preferences store skips saving, but the dialog has already been
                    // shown.
                    AccountTokenStore accountTokenStore = this.activity.preferences;
                    if (accountTokenStore != null) {
                        int days = this.days;
                        JSONObject tokenDatum = (JSONObject) accountTokenStore.tokenData.get(AccountTokenStore.currentToken.key);
                        try {
                            // save runs only after the put succeeds; a JSONException is printed
                            // and nothing is saved.
                            tokenDatum.put("birthday_noti_show_in_year", days);
                            accountTokenStore.save();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    AccountTokenStore accountTokenStore2 = this.activity.preferences;
                    if (accountTokenStore2 != null) {
                        int days = this.days;
                        JSONObject jSONObject = (JSONObject) accountTokenStore2.tokenData.get(AccountTokenStore.currentToken.key);
                        try {
                            jSONObject.put("anniversary_noti_show_days", days);
                            accountTokenStore2.save();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // window not attached yet, try again shortly
                MainActivity mainActivity = this.activity;
                // Reposts this same instance with its already built dialog, so the retries
                // continue until the window attaches or the activity ends.
                mainActivity.handler.postDelayed(this, 500);
            }
        }
    }
}
