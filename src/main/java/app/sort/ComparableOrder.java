/*
 * Comparator over Comparable values whose direction comes from $ordering: 0 compares naturally,
 * and any other value swaps the operands. The two shared instances let reversed() hand back the
 * opposite one without allocating.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ComparableOrder implements Comparator {
    public static final ComparableOrder ascending = new ComparableOrder(0);
    public static final ComparableOrder descending = new ComparableOrder(1);
    public final int $ordering;

    public ComparableOrder(int i) {
        this.$ordering = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.$ordering;
        if (i == 0) {
            Comparable comparable = (Comparable) obj;
            Comparable comparable2 = (Comparable) obj2;
            // Null elements fail these checks instead of reaching compareTo.
            Intrinsics.checkNotNull(comparable, "a");
            Intrinsics.checkNotNull(comparable2, "b");
            return comparable.compareTo(comparable2);
        } else {
            Comparable comparable3 = (Comparable) obj;
            Comparable comparable4 = (Comparable) obj2;
            Intrinsics.checkNotNull(comparable3, "a");
            Intrinsics.checkNotNull(comparable4, "b");
            // Swapping operands flips the sign, e.g. compare(1, 2) is negative for ascending and
            // positive for descending.
            return comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final Comparator reversed() {
        int i = this.$ordering;
        if (i == 0) {
            // Any nonzero ordering counts as descending, so its reverse is ascending.
            return descending;
        }
        return ascending;
    }
}
