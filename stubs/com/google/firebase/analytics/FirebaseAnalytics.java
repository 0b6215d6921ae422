// Stand-in for the outside service Firebase Analytics: events stay in this process (kept in
// memory by the client and written to the log); nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.e0_2;

/** The analytics entry point; the app logs through its client a. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The client that takes the app's event operations. */
    public final e0_2 a;

    private FirebaseAnalytics(e0_2 client) {
        this.a = client;
    }

    /** The one instance of the process. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(new e0_2(context.getPackageName()));
        }
        return instance;
    }

    /** Event names. */
    public static final class Event {
        public static final String SEARCH = "search";

        private Event() {
        }
    }

    /** Event parameter names. */
    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SEARCH_TERM = "search_term";

        private Param() {
        }
    }
}
