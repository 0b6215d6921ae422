/*
 * An ImageSpan that centres its drawable vertically within the text line. getSize() reserves the
 * drawable's width and rewrites the line's font metrics around it, and draw() translates the
 * canvas to the centred spot before drawing.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends ImageSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        canvas.save();
        // Line top 0, bottom 40 and drawable bottom 20 give a shift of (40 - 20) / 2 + 0 = 10.
        canvas.translate(x, (((((float) (bottom - top)) - ((float) getDrawable().getBounds().bottom)) / 2.0f) + ((float) top)));
        getDrawable().draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Rect bounds = getDrawable().getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        // Font metrics are adjusted only when the layout passes an object to fill; otherwise only
        // the width is reported.
        if (fontMetricsInt != null) {
            // Center the drawable vertically relative to the text line
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            int fontHeight = paintMetrics.bottom - paintMetrics.top;
            int halfHeight = (bounds.bottom - bounds.top) / 2;
            int quarterFont = fontHeight / 4;
            // A drawable 40 high with a font height of 20 gives halfHeight 20 and quarterFont 5,
            // so the line spans -25..15 around the baseline.
            int descent = halfHeight - quarterFont;
            int ascent = -(halfHeight + quarterFont);
            fontMetricsInt.top = ascent;
            fontMetricsInt.ascent = ascent;
            fontMetricsInt.bottom = descent;
            fontMetricsInt.descent = descent;
        }
        // bounds.right equals the drawable's width only when its left bound is 0.
        return bounds.right;
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }
}
