/*
 * Text icon drawable that can add a small filled dot below its glyph. The constructor turns
 * density into pixel sizes: an offset of 7 dp below textPosition.y and a radius of 1.5 dp. draw
 * paints the dot after the parent has drawn the text.
 */
package app.core2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.editor.input2.TextIconDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class UnreadDotDrawable extends TextIconDrawable {

    public final float dotRadius;
    public final float dotOffsetY;
    public final Paint dotPaint;
    /**
     * Read on every draw; no dot is drawn while it is false.
     */
    public boolean showDot;

    public UnreadDotDrawable(Context context) {
        super("\uf025");

        Intrinsics.checkNotNullParameter(context, "context");
        float density = context.getResources().getDisplayMetrics().density;
        // Example: at density 3 the offset is 21 px and the radius is 4.5 px.
        this.dotOffsetY = 7 * density;
        this.dotRadius = density * 1.5f;
        Paint paint = new Paint();
        this.dotPaint = paint;
        paint.setColor(-65536);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.draw(canvas);
        if (this.showDot) {
            Rect bounds = getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
            // x is half the bounds width, measured from the canvas origin rather than from
            // bounds.left; y comes from the parent's textPosition.
            canvas.drawCircle(((float) bounds.width()) / 2.0f, textPosition.y + this.dotOffsetY, this.dotRadius, this.dotPaint);
        }
    }
}
