/*
 * Drawable of a filled circle centred in its bounds with a horizontal bar across it, plus a
 * vertical bar when vertical is true, giving a plus or a minus sign. The circle and the bars share
 * one Paint, and its colour is switched between them.
 */
package app.sheet;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

public final class PlusMinusDrawable extends Drawable {
    public final boolean vertical;
    public final Paint paint;

    public PlusMinusDrawable(boolean vertical) {
        this.vertical = vertical;
        Paint p = new Paint();
        // The stroke width is in pixels and is not scaled to the bounds or density.
        p.setStrokeWidth(6.0f);
        p.setColor(-1);
        this.paint = p;
    }

    @Override
    public final void draw(Canvas c) {
        Intrinsics.checkNotNullParameter(c, "canvas");
        float cx = getBounds().width() / 2.0f;
        float cy = getBounds().height() / 2.0f;
        // The radius is the smaller half-side so the circle fits; for 100x60 bounds r is 30 and
        // each bar reaches 0.7 * 30 / 2 = 10.5 from the centre.
        float r = RangesKt.coerceAtMost(cx, cy);
        Paint p = paint;
        // The colour is reset to white (-1) on each draw because the previous draw left the paint
        // on the bar colour.
        p.setColor(-1);
        c.drawCircle(cx, cy, r, p);
        p.setColor(-7829368);
        float ext = (r * 0.7f) / 2.0f;
        c.drawLine(cx - ext, cy, cx + ext, cy, p);
        if (vertical) {
            c.drawLine(cx, cy - ext, cx, cy + ext, p);
        }
    }

    @Override
    public final void setAlpha(int a) {
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
    }

    @Override
    public final int getOpacity() {
        return -2;
    }
}
