/*
 * A text icon that also draws a plus-shaped badge in its bottom-right corner through drawExtra().
 * The badge is drawn twice: first a thick white cross, then a thinner, shorter cross in the icon's
 * text colour, so the white shows as an outline around it.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import app.editor.input2.TextIconDrawable;

public final class OutlinedCrossDrawable extends TextIconDrawable {
    public final int innerStrokeWidth;
    public final int outerStrokeWidth;

    public OutlinedCrossDrawable(Context context) {
        super("\uf00c");
        float density = context.getResources().getDisplayMetrics().density;
        this.innerStrokeWidth = (int) (2.0f * density);
        this.outerStrokeWidth = (int) (4.0f * density);
    }

    /**
     * Draws a horizontal and a vertical line through the centre of the size-by-size square whose
     * top-left corner is left,top.
     */
    public static void drawCross(int size, int left, int top, Canvas canvas, Paint paint) {
        int half = size / 2;
        Point point = new Point(left + half, top + half);
        canvas.drawLine((float) left, (float) point.y, (float) (left + size), (float) point.y, paint);
        canvas.drawLine((float) point.x, (float) top, (float) point.x, (float) (top + size), paint);
    }

    @Override
    public final void drawExtra(Canvas canvas, Rect rect) {
        int color = this.textPaint.getColor();
        Paint paint = new Paint();
        // The badge is two-fifths of the height and sits in the bottom-right corner: height 50 and
        // width 50 give size 20 at 30,30.
        int size = (rect.height() * 2) / 5;
        int left = rect.width() - size;
        int top = rect.height() - size;
        paint.setColor(-1);
        int outer = this.outerStrokeWidth;
        paint.setStrokeWidth((float) outer);
        paint.setStyle(Paint.Style.STROKE);
        drawCross(size, left, top, canvas, paint);
        paint.setColor(color);
        int inner = this.innerStrokeWidth;
        paint.setStrokeWidth((float) inner);
        // The inner cross is shortened by the stroke difference at each end so white shows past
        // its tips. At density 2: outer 8, inner 4 and offset 4 give an inner size of 12 starting
        // at 34.
        int offset = outer - inner;
        drawCross(size - (offset * 2), left + offset, top + offset, canvas, paint);
    }
}
