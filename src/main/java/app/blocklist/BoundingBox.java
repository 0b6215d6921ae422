/*
 * Builds a rectangle from up to four corner points found in a BitMatrix. The constructor rejects
 * corner sets that lack a whole top or bottom edge or that have an unpaired side, then fills a
 * missing left or right side from the image edge. It then derives integer min and max extents from
 * the outer points.
 */
package app.blocklist;

import com.google.zxing.NotFoundException;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public final class BoundingBox {
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public Cloneable image;

    public Object pointA;

    public Object pointB;

    public Object pointC;

    public Object pointD;

    public BoundingBox() {
    }

    /**
     * Needs at least one top corner and one bottom corner, and a top corner on a side needs the
     * bottom corner on that same side. So when topLeft is null, topRight and bottomRight are both
     * set, which fillMissingCorners relies on.
     */
    public BoundingBox(BitMatrix bitMatrix, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint bottomRight) throws NotFoundException {
        if ((topLeft == null && topRight == null) || ((bottomLeft == null && bottomRight == null) || ((topLeft != null && bottomLeft == null) || (topRight != null && bottomRight == null)))) {
            throw NotFoundException.getNotFoundInstance();
        }
        this.image = bitMatrix;
        this.pointA = topLeft;
        this.pointB = bottomLeft;
        this.pointC = topRight;
        this.pointD = bottomRight;
        fillMissingCorners();
    }

    // A missing side is placed on the image edge, then the extents are recomputed.
    public void fillMissingCorners() {
        ResultPoint topLeft = (ResultPoint) this.pointA;
        if (topLeft == null) {
            // Both left corners go to column 0 at the heights of the right corners, so any
            // bottomLeft that was passed in is replaced.
            this.pointA = new ResultPoint(0.0f, ((ResultPoint) this.pointC).getY());
            this.pointB = new ResultPoint(0.0f, ((ResultPoint) this.pointD).getY());
        } else if (this.pointC == null) {
            int width = ((BitMatrix) this.image).getWidth();
            // width - 1 is the last column, so a 100-pixel-wide image puts the new right corners
            // at x = 99.
            this.pointC = new ResultPoint(width - 1, topLeft.getY());
            this.pointD = new ResultPoint(width - 1, ((ResultPoint) this.pointB).getY());
        }
        // The casts truncate, so an x of 12.7 becomes a minX of 12.
        this.minX = (int) Math.min(((ResultPoint) this.pointA).getX(), ((ResultPoint) this.pointB).getX());
        this.maxX = (int) Math.max(((ResultPoint) this.pointC).getX(), ((ResultPoint) this.pointD).getX());
        this.minY = (int) Math.min(((ResultPoint) this.pointA).getY(), ((ResultPoint) this.pointC).getY());
        this.maxY = (int) Math.max(((ResultPoint) this.pointB).getY(), ((ResultPoint) this.pointD).getY());
    }
}
