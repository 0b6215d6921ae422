// Stand-in for the outside service Firebase Analytics (its Kotlin extensions, under the name the
// app's code uses): the shared FirebaseAnalytics instance, made once under lock.
package events;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Holds the process's FirebaseAnalytics instance once it is made. */
public final class AnalyticsHolder {
    public static final Object lock = new Object();
    public static volatile FirebaseAnalytics instance;

    private AnalyticsHolder() {
    }
}
