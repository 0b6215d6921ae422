// Stand-in for the outside service Flurry: its analytics agent. Events go to the log and stay in this process.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

/** Logs the app's events. */
public final class FlurryAgent {
    private static String apiKey;

    private FlurryAgent() {
    }

    /** Starts the agent for the app's key. */
    public static synchronized void init(Context context, String key) {
        apiKey = key;
    }

    /** Records one event in the log. */
    public static void logEvent(String eventName) {
        Log.d("FlurryAgent", (apiKey == null ? "(not started) " : "") + "event " + eventName);
    }
}
