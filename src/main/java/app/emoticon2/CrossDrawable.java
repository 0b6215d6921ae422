/*
 * Draws a plus-shaped cross with the shared paint: a horizontal line through the vertical centre
 * of the bounds and a vertical line through their horizontal centre, each stopping inset pixels
 * short of both edges. Colour filters go to the paint.
 */
package app.emoticon2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CrossDrawable extends Drawable{
    public Paint paint;
    public int inset;

    @Override
    public final void draw(Canvas canvas){
        Rect bounds = getBounds();
        PointF center = new PointF(bounds.width() / 2.0f, bounds.height() / 2.0f);

        // With bounds 100 wide and inset 10, the horizontal line runs from x 10 to x 90.
        float inset = this.inset;
        float centerY = center.y;
        float width = bounds.width() - inset;
        Paint p = this.paint;
        canvas.drawLine(inset, centerY, width, center.y, p);

        float centerX = center.x;
        // The vertical line ends at height - inset. The cross is centred whatever the shape of the
        // bounds.
        canvas.drawLine(centerX, inset, centerX, (bounds.height() - inset), p);
    }

    @Override
    public final int getOpacity(){
        return 0;
    }

    @Override
    public final void setAlpha(int alpha){
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter){
        paint.setColorFilter(colorFilter);
    }
}
