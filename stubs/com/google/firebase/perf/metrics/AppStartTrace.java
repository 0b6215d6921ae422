// Stand-in for the outside service Firebase Performance Monitoring: the app start trace. What
// it measures goes to the log and stays in this process.
package com.google.firebase.perf.metrics;

import android.util.Log;

import com.google.firebase.perf.util.Timer;

/** Times the app's start. */
public final class AppStartTrace {
    /** When this class was first used in the process. */
    public static final Timer O = new Timer();

    /** Where finished traces go. */
    public final TraceLog u = new TraceLog();
    /** When the first activity was created; null before that. */
    public Timer B;
    /** Whether the first activity came too late to count as part of the start. */
    public boolean K;

    /** Writes finished traces to the log. */
    public static final class TraceLog {
        /** Records one trace of the given process state. */
        public void c(Object trace, Object processState) {
            Log.d("FirebasePerformance", "app start trace " + trace + " (" + processState + ")");
        }
    }
}
