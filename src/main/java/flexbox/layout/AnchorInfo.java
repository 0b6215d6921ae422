/*
 * Mutable anchor record used by FlexboxLayoutManager during layout. reset sets the positions and
 * the coordinate to unset markers and works out mLayoutFromEnd from the manager's fields.
 * assignCoordinate then picks a starting coordinate from the manager based on that flag, so
 * mLayoutFromEnd has to be settled before it is called.
 */
package flexbox.layout;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class AnchorInfo {
    public int mCoordinate;
    public int mFlexLinePosition;
    public boolean mLayoutFromEnd;
    public int mPerpendicularCoordinate;
    public int mPosition;
    public final FlexboxLayoutManager mLayoutManager;
    public boolean mValid;
    public boolean mAssignedFromSavedState;

    public AnchorInfo(FlexboxLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        this.mPerpendicularCoordinate = 0;
    }

    public static void assignCoordinate(final AnchorInfo anchorInfo) {
        final FlexboxLayoutManager mLayoutManager = anchorInfo.mLayoutManager;
        // When b1() is false and t is set, a start anchor uses n minus B.k() instead of B.k(). An
        // end anchor uses B.g() in every branch.
        if (!mLayoutManager.b1() && mLayoutManager.t) {
            anchorInfo.mCoordinate = (anchorInfo.mLayoutFromEnd ? mLayoutManager.B.g() : (mLayoutManager.n - mLayoutManager.B.k()));
        } else {
            anchorInfo.mCoordinate = (anchorInfo.mLayoutFromEnd ? mLayoutManager.B.g() : mLayoutManager.B.k());
        }
    }

    public static void reset(final AnchorInfo anchorInfo) {
        // Positions of -1 and an Integer.MIN_VALUE coordinate act as unset markers, with mValid
        // false.
        anchorInfo.mPosition = -1;
        anchorInfo.mFlexLinePosition = -1;
        anchorInfo.mCoordinate = Integer.MIN_VALUE;
        anchorInfo.mValid = false;
        anchorInfo.mAssignedFromSavedState = false;
        final FlexboxLayoutManager mLayoutManager = anchorInfo.mLayoutManager;
        if (mLayoutManager.b1()) {
            // Only the q == 0 case differs between branches: p must be 1 when b1() is true and 3
            // otherwise. For example, b1() false, q 0 and p 3 gives true, and q 2 gives true in
            // both branches.
            if (mLayoutManager.q == 0) {
                anchorInfo.mLayoutFromEnd = (mLayoutManager.p == 1);
            } else {
                anchorInfo.mLayoutFromEnd = (mLayoutManager.q == 2);
            }
        } else {
            if (mLayoutManager.q == 0) {
                anchorInfo.mLayoutFromEnd = (mLayoutManager.p == 3);
            } else {
                anchorInfo.mLayoutFromEnd = (mLayoutManager.q == 2);
            }
        }
    }

    @Override
    public final String toString() {
        return "AnchorInfo{mPosition=" + mPosition + ", mFlexLinePosition=" + mFlexLinePosition + ", mCoordinate=" + mCoordinate + ", mPerpendicularCoordinate=" + mPerpendicularCoordinate + ", mLayoutFromEnd=" + mLayoutFromEnd + ", mValid=" + mValid + ", mAssignedFromSavedState=" + mAssignedFromSavedState + '}';
    }
}
