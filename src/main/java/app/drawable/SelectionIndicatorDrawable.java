/*
 * Sizes and centres the mark on the shorter side of the current bounds at each draw, reusing one
 * Paint for the ring stroke and then the dot fill.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A radio mark: a ring in ringColor, or, once selected, a ring and a dot in selectedColor.
 * Setting selected does not redraw; callers call invalidateSelf.
 */
public final class SelectionIndicatorDrawable extends Drawable {
    public final int selectedColor;
    public final int ringColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean selected;
    public int alpha = 255;

    public SelectionIndicatorDrawable(int selectedColor, int ringColor) {
        this.selectedColor = selectedColor;
        this.ringColor = ringColor;
    }

    public boolean isFilled() {
        return this.selected;
    }

    public void setFilled(boolean filled) {
        this.selected = filled;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        // A tenth of the shorter side; insetting the ring radius by half the stroke keeps the ring
        // inside the bounds. Example: 40 px gives stroke 4, ring radius 18, dot radius 10.
        float stroke = size / 10.0f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(stroke);
        this.paint.setColor(this.selected ? this.selectedColor : this.ringColor);
        // setColor has just reset the paint's alpha to the colour's own, so this scales it by
        // alpha with truncating integer division: an opaque colour at alpha 128 gives 255 * 128 /
        // 255 = 128.
        this.paint.setAlpha(this.paint.getAlpha() * this.alpha / 255);
        canvas.drawCircle(cx, cy, (size - stroke) / 2.0f, this.paint);
        if (this.selected) {
            // The dot keeps the colour and alpha already set for the ring.
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, size / 4.0f, this.paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
