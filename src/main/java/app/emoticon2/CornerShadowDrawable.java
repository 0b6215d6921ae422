/*
 * Paints a filled shape over its bounds with only the top-left corner rounded by radius. It
 * combines a three-quarter circle pie with a polygon whose top-left corner is cut diagonally.
 */
package app.emoticon2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CornerShadowDrawable extends Drawable {
    public final Paint paint = new Paint();
    public float radius = 1.0F;

    /**
     * The arc's oval spans 0 to 2*radius from the canvas origin, so the rounding meets the corner
     * of bounds that start at (0,0). With radius 16, the cut runs from (0,16) to (16,0), and the
     * pie fills the area outside it.
     */
    public final void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        Path path = new Path();
        path.moveTo((float)bounds.left + this.radius, (float)bounds.top + this.radius);
        float radius = this.radius;
        path.arcTo(new RectF(0.0F, 0.0F, radius * (float)2, radius * (float)2), 180.0F, 270.0F);
        path.moveTo(this.radius, 0.0F);
        path.lineTo((float)bounds.right, (float)bounds.top);
        path.lineTo((float)bounds.right, (float)bounds.bottom);
        path.lineTo((float)bounds.left, (float)bounds.bottom);
        path.lineTo((float)bounds.left, (float)bounds.top + this.radius);
        // Color and style are set again on every draw, so anything set on the public paint
        // beforehand is overwritten.
        this.paint.setColor(-855638017);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, this.paint);
    }

    public final void setAlpha(int alpha) {
    }

    public final void setColorFilter(ColorFilter f) {
    }

    public final int getOpacity() {
        return 0;
    }
}
