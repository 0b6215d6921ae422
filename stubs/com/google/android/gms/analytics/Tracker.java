// Stand-in for the outside service Google Analytics: a tracker; each hit is written to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Sends hits, each with the current screen name when one is set. */
public final class Tracker {
    private final int configResId;
    private String screenName;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> params = new HashMap<>(hit);
        if (screenName != null) {
            params.put("&cd", screenName);
        }
        Log.d("GoogleAnalytics", "tracker " + configResId + " hit " + params);
    }
}
