/*
 * Three orderings for sorting by bounds, chosen by kind: 0 orders semantics holders left to right,
 * 1 orders them right to left, and any other kind orders Pair entries as rows by the ResultCode in
 * their first slot. The static instances are shared and hold no state.
 */
package app.ui.input;

import java.util.Comparator;

import app.base.Pair;
import app.geometry.ResultCode;
import app.semantics.SemanticsConfigHolder;

public final class BoundsComparator implements Comparator {
    public static final BoundsComparator byLeftTop = new BoundsComparator(0);
    public static final BoundsComparator byRightBottom = new BoundsComparator(1);
    public static final BoundsComparator byDepth = new BoundsComparator(2);
    public final int kind;

    public BoundsComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            // Ascending left, then top, bottom and right; for example two nodes with left 10 and
            // tops 5 and 8 put the top-5 node first.
            case 0: {
                SemanticsConfigHolder first = (SemanticsConfigHolder) o1;
                SemanticsConfigHolder second = (SemanticsConfigHolder) o2;
                ResultCode firstBounds = first.getBounds();
                ResultCode secondBounds = second.getBounds();
                int compare = Float.compare(firstBounds.left, secondBounds.left);
                if (compare == 0) {
                    compare = Float.compare(firstBounds.top, secondBounds.top);
                    if (compare == 0) {
                        compare = Float.compare(firstBounds.bottom, secondBounds.bottom);
                        if (compare == 0) {
                            compare = Float.compare(firstBounds.right, secondBounds.right);
                        }
                    }
                }
                return compare;
            }
            // Right edges compare in reverse, so the node with the larger right edge comes first;
            // ties fall to ascending top and bottom, then descending left.
            case 1: {
                SemanticsConfigHolder first = (SemanticsConfigHolder) o1;
                SemanticsConfigHolder second = (SemanticsConfigHolder) o2;
                ResultCode firstBounds = first.getBounds();
                ResultCode secondBounds = second.getBounds();
                int compare = Float.compare(secondBounds.right, firstBounds.right);
                if (compare == 0) {
                    compare = Float.compare(firstBounds.top, secondBounds.top);
                    if (compare == 0) {
                        compare = Float.compare(firstBounds.bottom, secondBounds.bottom);
                        if (compare == 0) {
                            compare = Float.compare(secondBounds.left, firstBounds.left);
                        }
                    }
                }
                return compare;
            }
            // Every kind other than 0 and 1 lands here: ascending top, then ascending bottom, and
            // the Pair's second value never affects the order.
            default: {
                Pair first = (Pair) o1;
                Pair second = (Pair) o2;
                int compare = Float.compare(((ResultCode) first.first).top, ((ResultCode) second.first).top);
                return compare != 0 ? compare : Float.compare(((ResultCode) first.first).bottom, ((ResultCode) second.first).bottom);
            }
        }
    }
}
