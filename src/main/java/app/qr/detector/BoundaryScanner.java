/*
 * Finds four corner points of a region in a BitGrid that is enclosed by white. findCornerPoints
 * starts from a small square and pushes each side outward while its line still holds a black cell,
 * repeating until a full round moves nothing. It then searches short diagonals inside each corner
 * of the final box and returns the black points it finds, each shifted by one pixel. A side that
 * reaches the image edge, or a corner with no black point, raises NotFoundException.
 */
package app.qr.detector;

import app.qr.geometry.Point;

import app.qr.matrix.BitGrid;

import com.google.zxing.NotFoundException;

import app.support.AppUtils;

public final class BoundaryScanner {

    public final BitGrid image;
    public final int width;
    public final int height;

    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public BoundaryScanner(BitGrid image) throws NotFoundException {
        // Uses a 10-pixel square centered on the image; for a 100×80 grid that gives left 45,
        // right 55, top 35 and bottom 45.
        this(image, 10, image.width / 2, image.height / 2);
    }

    public BoundaryScanner(BitGrid image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        this.height = image.height;
        this.width = image.width;

        int halfSize = initSize / 2;
        this.left = x - halfSize;
        this.right = x + halfSize;
        this.top = y - halfSize;
        this.bottom = y + halfSize;

        // A bound equal to height or width already counts as outside the grid.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Grows the start square until every border is white, then returns
     * the four corner points of the enclosed area.
     */
    public final Point[] findCornerPoints() throws NotFoundException {
        boolean leftInit = false;
        boolean rightInit = false;
        boolean topInit = false;
        boolean bottomInit = false;
        boolean found;

        boolean notFound = false;
        boolean expansionPossible = true;
        boolean expanded = false;

        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        // Each pass tries right, bottom, left, then top; once one side hits the edge, the sides
        // after it are skipped.
        while (!notFound && expansionPossible) {
            expansionPossible = false;

            if (!notFound) {
                found = true;
                // Until the first black line is found on this side (rightInit false), the side
                // keeps moving over white lines. After that, it stops at the first all-white line,
                // which becomes the border.
                while ((found || !rightInit) && right < width) {
                    found = containsBlack(top, bottom, right, false);
                    if (found) {
                        right++;
                        rightInit = true;
                        expansionPossible = true;
                    }
                    else if (!rightInit) {
                        right++;
                    }
                }
                notFound = (right >= width);
            }
            if (!notFound) {
                found = true;
                while ((found || !bottomInit) && bottom < height) {
                    found = containsBlack(left, right, bottom, true);
                    if (found) {
                        bottom++;
                        bottomInit = true;
                        expansionPossible = true;
                    }
                    else if (!bottomInit) {
                        bottom++;
                    }
                }
                notFound = (bottom >= height);
            }
            if (!notFound) {
                found = true;
                while ((found || !leftInit) && left >= 0) {
                    found = containsBlack(top, bottom, left, false);
                    if (found) {
                        left--;
                        leftInit = true;
                        expansionPossible = true;
                    }
                    else if (!leftInit) {
                        left--;
                    }
                }
                notFound = (left < 0);
            }
            if (!notFound) {
                found = true;
                while ((found || !topInit) && top >= 0) {
                    found = containsBlack(left, right, top, true);
                    if (found) {
                        top--;
                        topInit = true;
                        expansionPossible = true;
                    }
                    else if (!topInit) {
                        top--;
                    }
                }
                notFound = (top < 0);
            }
            // If no pass both stays inside the image and moves a side over black, expanded stays
            // false and the search fails below.
            if (!notFound && expansionPossible) {
                expanded = true;
            }
        }
        if (notFound || !expanded) {
            throw NotFoundException.getNotFoundInstance();
        }

        // process corners
        int diffX = right - left;
        Point leftTopBlack = null;
        // Each step tries a longer diagonal that cuts the corner at (left, bottom): i = 1 goes
        // from (left, bottom−1) toward (left+1, bottom), and so on up to diffX − 1.
        for (int i = 1; leftTopBlack == null && i < diffX; i++) {
            leftTopBlack = findBlackPointOnLine(left, bottom - i, left + i, bottom);
        }
        if (leftTopBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        Point leftBottomBlack = null;
        for (int i = 1; leftBottomBlack == null && i < diffX; i++) {
            leftBottomBlack = findBlackPointOnLine(left, top + i, left + i, top);
        }
        if (leftBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        Point rightBottomBlack = null;
        for (int i = 1; rightBottomBlack == null && i < diffX; i++) {
            rightBottomBlack = findBlackPointOnLine(right, top + i, right - i, top);
        }
        if (rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        Point rightTopBlack = null;
        for (int i = 1; rightTopBlack == null && i < diffX; i++) {
            rightTopBlack = findBlackPointOnLine(right, bottom - i, right - i, bottom);
        }
        if (rightTopBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float rightX = rightTopBlack.x;
        float leftX = leftTopBlack.x;
        float rightBottomX = rightBottomBlack.x;
        float leftBottomX = leftBottomBlack.x;
        float rightY = rightTopBlack.y;
        float leftY = leftTopBlack.y;
        float rightBottomY = rightBottomBlack.y;
        float leftBottomY = leftBottomBlack.y;

        // Each point is nudged one pixel, and the direction depends on whether rightTopBlack lies
        // left of the grid's horizontal middle.
        if (rightX < width / 2.0f) {
            Point[] corners = new Point[4];
            corners[0] = new Point(leftBottomX - 1, leftBottomY + 1);
            corners[1] = new Point(leftX + 1, leftY + 1);
            corners[2] = new Point(rightBottomX - 1, rightBottomY - 1);
            corners[3] = new Point(rightX + 1, rightY - 1);
            return corners;
        }
        else {
            Point[] corners = new Point[4];
            corners[0] = new Point(leftBottomX + 1, leftBottomY + 1);
            corners[1] = new Point(leftX + 1, leftY - 1);
            corners[2] = new Point(rightBottomX - 1, rightBottomY + 1);
            corners[3] = new Point(rightX - 1, rightY - 1);
            return corners;
        }
    }

    /**
     * Determines whether a segment contains a black module.
     */
    public final boolean containsBlack(int startRow, int endRow, int startColumn, boolean isVertical) {
        BitGrid image = this.image;

        // Both bounds are inclusive. For example, containsBlack(35, 45, 55, false) reads 11 cells,
        // from get(55, 35) through get(55, 45).
        if (isVertical) {
            for (int row = startRow; row <= endRow; row++) {
                if (image.get(row, startColumn)) {
                    return true;
                }
            }
        }
        else {
            for (int column = startRow; column <= endRow; column++) {
                if (image.get(startColumn, column)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first black point on the line between two points, or null.
     */
    public final Point findBlackPointOnLine(float startX, float startY, float toX, float toY) {
        float diffX = (startX - toX);
        float diffY = (startY - toY);
        // The loop samples length points, stepping (to − start)/length each time, so the end point
        // itself is never read. For example, (10, 20) to (13, 24) gives length 5 and steps of 0.6
        // and 0.8. When start equals end, length is 0, the division gives NaN without throwing,
        // and the method returns null.
        int length = AppUtils.roundToInt((float) Math.sqrt(diffX * diffX + diffY * diffY));
        float dx = (toX - startX) / length;
        float dy = (toY - startY) / length;

        for (int i = 0; i < length; i++) {
            float px = (i * dx) + startX;
            float py = (i * dy) + startY;
            int x = AppUtils.roundToInt(px);
            int y = AppUtils.roundToInt(py);
            boolean found = image.get(x, y);
            if (found) {
                return new Point(x, y);
            }
        }
        return null;
    }
}
