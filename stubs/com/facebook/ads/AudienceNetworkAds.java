// Stand-in for the outside service Facebook Audience Network: its start-up; nothing is contacted.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Starts the ad network for the app. */
public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    /** Marks the network as started; the stand-in has nothing to connect to. */
    public static synchronized void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Log.d("AudienceNetworkAds", "started for " + context.getPackageName() + ", no ads will load");
        }
    }
}
