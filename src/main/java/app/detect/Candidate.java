/*
 * Holds an integer key and two points, (i, i3) and (i2, i3), that share one y value. Equality and
 * hashing use the key alone.
 */
package app.detect;

import com.google.zxing.ResultPoint;

public final class Candidate {
    public final int[] values;
    public final ResultPoint[] ranges;
    public final int key;

    public Candidate(int key, int i, int i2, int i3, int[] values) {
        this.key = key;
        this.values = values;
        this.ranges = new ResultPoint[]{new ResultPoint((float) i, (float) i3), new ResultPoint((float) i2, (float) i3)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Candidate)) {
            return false;
        }
        // Two candidates with the same key are equal even when their values and points differ.
        return key == ((Candidate) obj).key;
    }

    @Override
    public final int hashCode() {
        return key;
    }
}
