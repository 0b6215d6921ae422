/*
 * Draws one of a few simple icons chosen by a shape code fixed at construction. Shape 1 is a
 * filled circle in the theme text colour with the white label "AD" centred in it. Every other code
 * draws a filled diamond whose points touch the midpoints of the bounds' edges. The constructor
 * sets white only for codes other than 1 and 2, so a shape-2 diamond uses a new Paint's default
 * colour. Only shape 0 applies a colour filter, and getOpacity returns 0 for every shape.
 */
package app.adapter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.editor.input2.ThemeColors2;

public final class IconDrawable extends Drawable {
    public Paint paint;
    public final int shape;

    public IconDrawable(int i) {
        this.shape = i;
        switch (i) {
            case 1:
                this.paint = new Paint();
                break;
            case 2:
                this.paint = new Paint();
                break;
            default:
                Paint paint = new Paint();
                this.paint = paint;
                paint.setColor(-1);
                break;
        }
    }

    @Override
    public final int getOpacity() {
        switch (this.shape) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (this.shape) {
            case 0:
                Rect bounds = getBounds();
                // Points are placed from the canvas origin using only the bounds' size, with float
                // halves, so odd sizes give half-pixel midpoints.
                float fWidth = bounds.width() / 2.0f;
                float fHeight = bounds.height() / 2.0f;
                Path path = new Path();
                // The vertices run left-middle, top-middle, right-middle, bottom-middle; for
                // 100×60 bounds that is (0,30), (50,0), (100,30), (50,60).
                path.moveTo(0.0f, fHeight);
                path.lineTo(fWidth, 0.0f);
                path.lineTo(bounds.width(), fHeight);
                path.lineTo(fWidth, bounds.height());
                path.close();
                canvas.drawPath(path, this.paint);
                break;
            case 1:
                Rect bounds2 = getBounds();
                Paint paint = this.paint;
                // The shared paint is reset before the circle and again before the text, because
                // the two need different settings and draw may run many times.
                paint.reset();
                paint.setColor(ThemeColors2.textColor);
                float fWidth2 = bounds2.width() / 2.0f;
                float fHeight2 = bounds2.height() / 2.0f;
                canvas.drawCircle(fWidth2, fHeight2, Math.min(fWidth2, fHeight2), paint);
                // The text size is half the shorter side, for example 24 for 48×64 bounds.
                float fMin = Math.min(bounds2.width(), bounds2.height()) * 0.5f;
                paint.reset();
                paint.setColor(-1);
                paint.setTextSize(fMin);
                paint.setTextAlign(Paint.Align.CENTER);
                // Subtracting half of descent plus ascent moves the baseline so the glyphs are
                // centred vertically; ascent is negative, so ascent -20 and descent 5 lower the
                // baseline by 7.5.
                canvas.drawText("AD", fWidth2, (bounds2.height() / 2.0f) - ((paint.descent() + paint.ascent()) / 2.0f), paint);
                break;
            default:
                Rect bounds3 = getBounds();
                Path path2 = new Path();
                // Integer division truncates here before the value becomes a float, so width 25
                // gives 12 rather than 12.5, unlike shape 0.
                float fWidth3 = (bounds3.width() / 2) / 1;
                float fHeight3 = (bounds3.height() / 2) / 1;
                path2.moveTo(0.0f, fHeight3);
                path2.lineTo(fWidth3, 0.0f);
                path2.lineTo(bounds3.width(), fHeight3);
                path2.lineTo(fWidth3, bounds3.height());
                path2.close();
                canvas.drawPath(path2, this.paint);
                break;
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (this.shape) {
            case 0:
                this.paint.setColorFilter(colorFilter);
                break;
        }
    }

    @Override
    public final void setAlpha(int i) {
        int i2 = this.shape;
    }
}
