// Stand-in for the outside service Firebase Performance Monitoring: its timer, which measures
// in this process only.
package com.google.firebase.perf.util;

import android.os.SystemClock;

/** A point in time: t is the wall clock and u the time since boot, both in microseconds. */
public final class Timer {
    public final long t;
    public final long u;

    public Timer() {
        this.t = System.currentTimeMillis() * 1000L;
        this.u = SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    /** Microseconds from this point until now. */
    public long a() {
        return SystemClock.elapsedRealtimeNanos() / 1000L - u;
    }

    /** Microseconds from this point until end. */
    public long b(Timer end) {
        return end.u - u;
    }
}
