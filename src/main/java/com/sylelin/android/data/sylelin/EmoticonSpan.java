/*
 * Draws an emoticon image in place of its text range, taking the drawable for its URL from the
 * handler's cell controller and falling back to the handler's placeholder while none is available.
 * getSize reports the drawable's width and raises the line's ascent to its bounds' bottom, and
 * draw bottom-aligns it on the line. Both go through getDrawable, so the lookup happens lazily
 * during layout.
 */
package com.sylelin.android.data.sylelin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

class EmoticonSpan extends ReplacementSpan {
    private final String url;
    private Drawable drawable = null;
    final SylelinEmoticonHandler handler;

    EmoticonSpan(SylelinEmoticonHandler linkHandler, String url) {
        this.handler = linkHandler;
        this.url = url;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // Shifts down so the drawable's bottom edge sits on the line's bottom. For example, with
        // bottom 40 and a 32-pixel-tall drawable, it is drawn from y 8.
        canvas.translate(x, bottom - b.getBounds().bottom);
        b.draw(canvas);

        canvas.restore();
    }

    public Drawable getDrawable() {

        // Only a non-null lookup is cached; a null result is retried on each later call, so the
        // real image replaces the placeholder once the controller can supply it.
        if (drawable == null) {
            drawable = handler.cellController.getDrawable(url);
        }

        Drawable d = drawable;

        if (d == null) {
            d = handler.placeHolderDrawable;
        }

        return d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable b = getDrawable();

        Rect bounds = b.getBounds();

        if (fm != null) {
            fm.ascent = -bounds.bottom;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        return bounds.right;
    }
}
