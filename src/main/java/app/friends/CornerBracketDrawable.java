/*
 * Draws a white viewfinder frame: an L-shaped bracket at each corner of the bounds, with round
 * dots on every corner point and at the end of every arm. The constructor fixes all sizes from
 * density-independent units. corners() turns the bounds into four inset corner points, and draw()
 * builds the line segments and the dots from those points with one shared paint.
 */
package app.friends;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class CornerBracketDrawable extends Drawable {
    public final int strokeWidth;
    public final int dotRadius;
    public final float cornerLength;
    public final Paint paint;

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so on a density of 2 the stroke is 12 px, the dot
     * radius 6 px and each arm 60 px; the int casts truncate the first two.
     */
    public CornerBracketDrawable(Activity activity) {
        this.strokeWidth = (int) TypedValue.applyDimension(1, 6.0f, activity.getResources().getDisplayMetrics());
        this.dotRadius = (int) TypedValue.applyDimension(1, 3.0f, activity.getResources().getDisplayMetrics());
        this.cornerLength = TypedValue.applyDimension(1, 30.0f, activity.getResources().getDisplayMetrics());
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth((float) strokeWidth);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        this.paint.setColor(-1);
    }

    /**
     * Corners are inset by half the stroke so the full line width stays inside the drawn area, in
     * the order top-left, top-right, bottom-right, bottom-left. Only width and height are used, so
     * points are measured from the canvas origin. Example: 200x100 bounds with a 6 px stroke give
     * (3,3), (197,3), (197,97), (3,97).
     */
    PointF[] corners(Rect bounds) {
        int w = bounds.width();
        int h = bounds.height();
        float strokeHalf = ((float) strokeWidth) / 2.0f;
        return new PointF[]{
                new PointF(strokeHalf, strokeHalf),
                new PointF(((float) w) - strokeHalf, strokeHalf),
                new PointF(((float) w) - strokeHalf, ((float) h) - strokeHalf),
                new PointF(strokeHalf, ((float) h) - strokeHalf)
        };
    }


    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        PointF[] corners = corners(bounds);
        // drawLines reads four floats per segment, so these 32 values make 8 segments: from each
        // corner, one horizontal and one vertical arm of cornerLength, each pointing toward the
        // inside.
        float[] verticesRL = {
                corners[0].x  ,corners[0].y
                ,corners[0].x + cornerLength  ,corners[0].y
                ,corners[0].x  ,corners[0].y
                ,corners[0].x,corners[0].y+ cornerLength
                ,corners[1].x  ,corners[1].y
                ,corners[1].x - cornerLength,corners[1].y
                ,corners[1].x  ,corners[1].y
                ,corners[1].x ,corners[1].y + cornerLength
                ,corners[2].x  ,corners[2].y
                ,corners[2].x - cornerLength  ,corners[2].y
                ,corners[2].x  ,corners[2].y
                ,corners[2].x , corners[2].y - cornerLength
                ,corners[3].x  ,corners[3].y
                ,corners[3].x + cornerLength,corners[3].y
                ,corners[3].x  ,corners[3].y
                ,corners[3].x ,corners[3].y - cornerLength
        };
        canvas.drawLines(verticesRL, paint);
        // These four dots cap the corner joints; the next eight cap the free ends of the arms, at
        // the same end points as the segments above.
        canvas.drawCircle(corners[0].x, corners[0].y, (float)dotRadius, paint);
        canvas.drawCircle(corners[1].x, corners[1].y, (float)dotRadius, paint);
        canvas.drawCircle(corners[2].x, corners[2].y, (float)dotRadius, paint);
        canvas.drawCircle(corners[3].x, corners[3].y, (float)dotRadius, paint);

        canvas.drawCircle(corners[0].x+cornerLength, corners[0].y, (float)dotRadius, paint);
        canvas.drawCircle(corners[0].x, corners[0].y+cornerLength, (float)dotRadius, paint);
        canvas.drawCircle(corners[1].x-cornerLength, corners[1].y, (float)dotRadius, paint);
        canvas.drawCircle(corners[1].x, corners[1].y+cornerLength, (float)dotRadius, paint);
        canvas.drawCircle(corners[2].x, corners[2].y-cornerLength, (float)dotRadius, paint);
        canvas.drawCircle(corners[2].x-cornerLength, corners[2].y, (float)dotRadius, paint);
        canvas.drawCircle(corners[3].x, corners[3].y-cornerLength, (float)dotRadius, paint);
        canvas.drawCircle(corners[3].x+cornerLength, corners[3].y, (float)dotRadius, paint);
    }

    /**
     * Alpha and color filter are ignored, so the paint stays opaque white whatever the host sets.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

}
