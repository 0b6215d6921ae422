// Stand-in for the outside service Google Analytics: hits go to the log and stay in this process.
package com.google.android.gms.analytics;

import android.content.Context;

/** Makes trackers. */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker set up by the app's tracker configuration resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
