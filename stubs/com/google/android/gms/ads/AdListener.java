// Stand-in for the outside service Google Mobile Ads: the listener an ad view reports to. No ad
// ever loads, so only onAdFailedToLoad is called.
package com.google.android.gms.ads;

import android.util.Log;

/** Told what happens to an ad view's ad; each default only writes to the log. */
public abstract class AdListener {
    public void onAdClosed() {
        Log.d("Ads", "ad closed");
    }

    public void onAdFailedToLoad(int errorCode) {
        Log.d("Ads", "ad failed to load: " + errorCode);
    }

    public void onAdLeftApplication() {
        Log.d("Ads", "ad left the app");
    }

    public void onAdLoaded() {
        Log.d("Ads", "ad loaded");
    }

    public void onAdOpened() {
        Log.d("Ads", "ad opened");
    }
}
