/*
 * Plain mutable holder for layout progress values such as available space, offsets, positions and
 * directions, with no logic of its own. toString prints every field except mRecycle and
 * mIsPreLayout.
 */
package flexbox.layout;

public final class LayoutState {
    public int mAvailable;
    public int mFlexLinePosition;
    public int mItemDirection;
    public int mLastScrollDelta;
    public int mLayoutDirection;
    public int mOffset;
    public int mPosition;
    public boolean mRecycle;
    public int mScrollingOffset;
    public boolean mIsPreLayout;

    @Override
    public final String toString() {
        return "LayoutState{mAvailable=" + mAvailable + ", mFlexLinePosition=" + mFlexLinePosition + ", mPosition=" + mPosition + ", mOffset=" + mOffset + ", mScrollingOffset=" + mScrollingOffset + ", mLastScrollDelta=" + mLastScrollDelta + ", mItemDirection=" + mItemDirection + ", mLayoutDirection=" + mLayoutDirection + '}';
    }
}
