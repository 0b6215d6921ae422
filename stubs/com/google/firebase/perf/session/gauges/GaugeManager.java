// Stand-in for the outside service Firebase Performance Monitoring: the gauge (CPU and memory)
// collector of a session. Gauges are written to the log; nothing is sent.
package com.google.firebase.perf.session.gauges;

import android.util.Log;

/** Reports the gauges of a session when it starts (d) and ends (a). */
public final class GaugeManager {
    private GaugeManager() {
    }

    /** The session has started with these gauge settings. */
    public static void d(GaugeManager manager, String sessionId, Object metadata) {
        Log.d("FirebasePerformance", "gauges of session " + sessionId + " started: " + metadata);
    }

    /** The session has ended with these gauge settings. */
    public static void a(GaugeManager manager, String sessionId, Object metadata) {
        Log.d("FirebasePerformance", "gauges of session " + sessionId + " ended: " + metadata);
    }
}
