// Stand-in for the outside service Google Play Billing: the screen that would show the store's alternative billing and external offer dialogs. There is no store: it answers billing unavailable to the receivers it was given and closes.
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

/** Tells its receivers that billing is unavailable, then closes. */
public final class ProxyBillingActivityV2 extends ComponentActivity {
    /** The store's answer when billing is unavailable. */
    public static final int BILLING_UNAVAILABLE = 3;

    /** Told the result of the alternative billing only dialog. */
    public ResultReceiver v;
    /** Told the result of the external offer dialog. */
    public ResultReceiver w;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v = getIntent().getParcelableExtra("alternative_billing_only_dialog_result_receiver");
        w = getIntent().getParcelableExtra("external_payment_dialog_result_receiver");
        if (v != null) {
            v.send(BILLING_UNAVAILABLE, null);
        }
        if (w != null) {
            w.send(BILLING_UNAVAILABLE, null);
        }
        finish();
    }
}
