/*
 * An immutable pair of integer x and y values that are compared by value.
 */
package app.detect;

import com.google.android.gms.internal.measurement.n2_2;

public class Point2 {
    public final int x;
    public final int y;

    public Point2(int i, int i2) {
        x = i;
        y = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 other = (Point2) obj;
        if (x == other.x && y == other.y) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR hash: swapped coordinates collide. For example, (3, 5) and (5, 3) both hash to 6,
        // and every (n, n) hashes to 0.
        return x ^ y;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(x);
        sb.append("(");
        return n2_2.i(sb, y, ')');
    }
}
