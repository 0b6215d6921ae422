/*
 * Immutable gesture event carrying decay, centroid, rate and t, stored exactly as passed to the
 * constructor.
 */
package app.timeline.touch;

import app.time.TimeFormatter;

public final class GestureDelta extends TimeFormatter {
    public final long centroid;
    public final float decay;
    public final float rate;
    public final long t;

    public GestureDelta(float f, long j, float f2, long j2) {
        this.decay = f;
        this.centroid = j;
        this.rate = f2;
        this.t = j2;
    }
}
