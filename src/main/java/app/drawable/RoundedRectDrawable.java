/*
 * Fills a pill shape inset 2dp from each edge and reports the same shape as the view outline,
 * which shadows and clipping use. setBounds() derives innerBounds, and both draw() and
 * getOutline() read it.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundedRectDrawable extends Drawable {
    /**
     * Stays null until setBounds(). draw() dereferences it without a check, so bounds must be set
     * before drawing, while getOutline() skips a null value.
     */
    public Rect innerBounds = null;
    public final int horizontalInset;
    public final Paint paint = new Paint();
    public final int verticalInset;

    public RoundedRectDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.verticalInset = (int) (density * 2.0f);
        this.horizontalInset = this.verticalInset;
    }

    @Override
    public final void draw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends: bounds 40 high at density 2
        // give an inner height of 36 and a radius of 18.
        float height = ((float) this.innerBounds.height()) / 2.0f;
        canvas.drawRoundRect(new RectF(this.innerBounds), height, height, this.paint);
    }

    @Override
    public final void getOutline(Outline outline) {
        Rect rect = this.innerBounds;
        if (rect != null) {
            outline.setRoundRect(rect, ((float) rect.height()) / 2.0f);
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Bounds smaller than twice the inset on an axis produce an inverted inner rect.
        this.innerBounds = new Rect(left + this.horizontalInset, top + this.verticalInset, right - this.horizontalInset, bottom - this.verticalInset);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
