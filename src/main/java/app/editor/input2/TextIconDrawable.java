/*
 * Drawable that draws a string, normally an icon-font glyph, centred horizontally in its bounds at
 * a baseline from baselineY. The text size is the smaller side of the bounds unless textSize is
 * non-zero, and textScale multiplies either value. Subclasses can override baselineY and
 * drawExtra, which runs inside the same save and restore as the text.
 */
package app.editor.input2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import prefs.AppPreferences;

public class TextIconDrawable extends Drawable {
    public final Paint textPaint = new Paint();
    public final PointF textPosition = new PointF(0,0);
    public float textSize = 0;
    public float textScale = 1;
    public String text = null;

    public TextIconDrawable(String text) {
        this.textPaint.setTypeface(AppPreferences.iconTypeface);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.text = text;
    }

    public void drawExtra(Canvas canvas, Rect bounds) {

    }

    /**
     * Puts the text's vertical centre on the bounds' centre; for example, top 0, height 100,
     * ascent -40 and descent 10 give f -15 and a baseline of 65.
     */
    public float baselineY(Rect r, Paint p) {
        float y = r.top;

        float h = r.height() / 2f;
        float f = 0.5f * (p.descent() + p.ascent());
        y += h - f;

        return y;
    }

    public final void setTextColor(int color) {
        this.textPaint.setColor(color);
    }
    @Override
    public void draw(Canvas canvas) {
        CharSequence s = this.text;
        if (s == null) {
            return;
        }

        float f;
        Rect r = this.getBounds();

        // Uses the smaller side, so a 48 by 32 bounds gives a size of 32.
        if(r.height() > r.width()) {
            f = r.width();
        } else {
            f = r.height();
        }
        // A non-zero fixed size replaces the size from the bounds, but textScale still applies to
        // it.
        if (this.textSize != 0.0f) {
            f = this.textSize;
        }
        f *= this.textScale;

        this.textPaint.setTextSize(f);

        float y = baselineY(r, this.textPaint);
        // Centre alignment on the paint makes this x the horizontal middle of the text.
        this.textPosition.set(r.left + r.width() / 2f, y);

        canvas.save();
        canvas.rotate(0f, this.getBounds().width() / 2f, this.getBounds().height() / 2f);
        canvas.drawText(s.toString(), this.textPosition.x, this.textPosition.y
                , this.textPaint);
        this.drawExtra(canvas, r);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        this.textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }


}
