/*
 * Pairs a name with the elapsed-realtime clock reading taken at construction.
 */
package app.consent;

import android.os.SystemClock;

public final class TimedName {

    public final String name;
    public final long startTime;

    public TimedName(MeasurementService util, String str) {
        this.name = str;
        util.clock().getClass();

        // Counts milliseconds since boot, including sleep, so wall-clock changes don't affect it.
        this.startTime = SystemClock.elapsedRealtime();
    }
}
