/*
 * Draws an icon glyph inside a stroked ring: the superclass draws the glyph and draw adds the ring
 * on top. setBounds splits the given rectangle into two nested areas. The inner one goes to the
 * superclass for the glyph, and a larger one is kept in bounds for the ring, so setBounds must run
 * before draw can place anything sensibly.
 */
package app.ui.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import app.editor.input2.TextIconDrawable;

import kotlin.ranges.RangesKt;

public final class CircleIconDrawable extends TextIconDrawable {
    /**
     * Ring area, which differs from getBounds(), because super.setBounds only receives the smaller
     * glyph rectangle.
     */
    public final Rect bounds;
    public final Paint strokePaint;

    public CircleIconDrawable(Context context) {
        super("\uf009");
        this.bounds = new Rect();
        Paint paint = new Paint();
        // Four density-independent pixels wide. The stroke is centered on the circle, so half of
        // it falls outside the radius.
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 4);
        paint.setStyle(Paint.Style.STROKE);
        this.strokePaint = paint;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Rect rect = this.bounds;
        // The radius is half the shorter side, so on a non-square area the ring stays centered and
        // touches only the shorter edges.
        canvas.drawCircle(rect.width() / 2.0f + rect.left, rect.height() / 2.0f + rect.top, RangesKt.coerceAtMost(rect.width() / 2.0f, rect.height() / 2.0f), this.strokePaint);
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // The circle is inset by a quarter, the glyph by a further fifth of the circle
        int insetX = (int) ((right - left) * 0.25d);
        int insetY = (int) ((bottom - top) * 0.25d);
        // Example: bounds 0,0,100,100 give a ring area of 25,25,75,75 (radius 25 around 50,50) and
        // a glyph area of 35,35,65,65.
        this.bounds.set(left + insetX, top + insetY, right - insetX, bottom - insetY);
        Rect rect = this.bounds;
        int innerRight = rect.right;
        int innerLeft = rect.left;
        int paddingX = (int) ((innerRight - innerLeft) * 0.2d);
        int innerBottom = rect.bottom;
        int innerTop = rect.top;
        int paddingY = (int) ((innerBottom - innerTop) * 0.2d);
        super.setBounds(innerLeft + paddingX, innerTop + paddingY, innerRight - paddingX, innerBottom - paddingY);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        // Sending the filter to the ring paint as well makes a tint apply to both the glyph and
        // the ring.
        this.strokePaint.setColorFilter(colorFilter);
    }
}
