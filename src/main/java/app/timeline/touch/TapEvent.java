/*
 * Event value carrying one packed long x, fixed at construction.
 */
package app.timeline.touch;

import app.time.TimeFormatter;

public final class TapEvent extends TimeFormatter {
    public final long x;

    public TapEvent(long j) {
        this.x = j;
    }
}
