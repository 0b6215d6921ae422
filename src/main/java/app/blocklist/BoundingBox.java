package app.blocklist;

import com.google.zxing.NotFoundException;

import matrix.BitMatrix;
import point.ResultPoint;

/**
 * Rectangle between four corner points. A missing left or right side is placed on the image edge.
 */
public final class BoundingBox {
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public Cloneable image;

    public Object topLeft;

    public Object bottomLeft;

    public Object topRight;

    public Object bottomRight;

    public BoundingBox() {
    }

    public BoundingBox(BitMatrix bitMatrix, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint bottomRight) throws NotFoundException {
        // Throws unless there is at least one side, with a top and a bottom present and a bottom
        // for every top given.
        if ((topLeft == null && topRight == null) || ((bottomLeft == null && bottomRight == null) || ((topLeft != null && bottomLeft == null) || (topRight != null && bottomRight == null)))) {
            throw NotFoundException.v;
        }
        this.image = bitMatrix;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        fillMissingCorners();
    }

    // A missing side is placed on the image edge, then the extents are recomputed.
    public void fillMissingCorners() {
        ResultPoint topLeft = (ResultPoint) this.topLeft;
        if (topLeft == null) {
            // The left side is placed at x = 0 at the heights of the right side.
            this.topLeft = new ResultPoint(0.0f, ((ResultPoint) this.topRight).y);
            this.bottomLeft = new ResultPoint(0.0f, ((ResultPoint) this.bottomRight).y);
        } else if (this.topRight == null) {
            int width = ((BitMatrix) this.image).width;
            // The right side is placed on the last column. For example, a width of 100 gives x =
            // 99.
            this.topRight = new ResultPoint(width - 1, topLeft.y);
            this.bottomRight = new ResultPoint(width - 1, ((ResultPoint) this.bottomLeft).y);
        }
        // Extents are truncated to int and span both points on each side, so a slanted edge still
        // fits inside.
        this.minX = (int) Math.min(((ResultPoint) this.topLeft).x, ((ResultPoint) this.bottomLeft).x);
        this.maxX = (int) Math.max(((ResultPoint) this.topRight).x, ((ResultPoint) this.bottomRight).x);
        this.minY = (int) Math.min(((ResultPoint) this.topLeft).y, ((ResultPoint) this.topRight).y);
        this.maxY = (int) Math.max(((ResultPoint) this.bottomLeft).y, ((ResultPoint) this.bottomRight).y);
    }
}
