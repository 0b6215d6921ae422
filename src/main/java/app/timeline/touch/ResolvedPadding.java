/*
 * Immutable padding value holding the four resolved edges, with value equality, hashing and a
 * readable string form.
 */
package app.timeline.touch;

import app.render.DrawUtils;

public final class ResolvedPadding {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public ResolvedPadding(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedPadding)) {
            return false;
        }
        ResolvedPadding resolvedPadding = (ResolvedPadding) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as differing from -0.0, which
        // matches the floatToIntBits-based hashCode.
        return Float.compare(this.left, resolvedPadding.left) == 0 && Float.compare(this.top, resolvedPadding.top) == 0 && Float.compare(this.right, resolvedPadding.right) == 0 && Float.compare(this.bottom, resolvedPadding.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // left's bits times 31 are folded with top and then right through DrawUtils.hashFloat
        // using 31, and bottom's bits are added last.
        return Float.floatToIntBits(this.bottom) + DrawUtils.hashFloat(DrawUtils.hashFloat(Float.floatToIntBits(this.left) * 31, this.top, 31), this.right, 31);
    }

    @Override
    public final String toString() {
        // The text reads ResolvedPaddingValues rather than the class name.
        return "ResolvedPaddingValues(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
