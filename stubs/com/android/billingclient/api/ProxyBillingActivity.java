// Stand-in for the outside service Google Play Billing: the screen that would show the store's buy dialog. There is no store, so it closes at once and nothing is bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/** Closes without a purchase. */
public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w("ProxyBillingActivity", "No store to buy from; nothing was bought");
        finish();
    }
}
