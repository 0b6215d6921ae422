/*
 * Draws a fallback icon: a half-transparent disc in a themed colour with a white "?" centred on
 * it. Alpha and colour filters are ignored.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.editor.input2.ThemeColors2;

public final class UnknownIconDrawable extends Drawable {
    public final Paint fillPaint = new Paint();
    public final Paint textPaint = new Paint();

    public UnknownIconDrawable() {
        // The theme colour is read once, at construction. The alpha must be set after setColor,
        // because setColor replaces the alpha too.
        this.fillPaint.setColor(ThemeColors2.theme.getColor("table.item.action.foreground"));
        this.fillPaint.setAlpha(127);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(-1);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float min = ((float) Math.min(bounds.width(), bounds.height())) / 2.0f;
        float width = ((float) bounds.width()) / 2.0f;
        float height = ((float) bounds.height()) / 2.0f;
        canvas.drawCircle(width, height, min, this.fillPaint);
        Paint paint = this.textPaint;
        // The question mark is sized to 1.4 times the disc radius.
        paint.setTextSize(min * 1.4f);
        // Subtracting (descent + ascent) / 2 centres the glyph vertically on the disc.
        canvas.drawText("?", width, height - ((paint.descent() + paint.ascent()) / 2.0f), paint);
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
