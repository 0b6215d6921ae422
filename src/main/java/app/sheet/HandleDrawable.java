/*
 * Draws the sheet's drag handle as a filled rounded bar, 40 by 6 density-independent pixels scaled
 * by the panel's density and centred in the drawable's bounds.
 */
package app.sheet;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class HandleDrawable extends Drawable {
    public final int handleWidth;
    public final int handleHeight;
    public final Paint paint;

    public HandleDrawable(SlideUpWindow slideUpWindow) {
        float f = slideUpWindow.density;
        this.handleWidth = (int) (40 * f);
        this.handleHeight = (int) (6 * f);
        Paint paint = new Paint();
        paint.setColor(-1426063361);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The corner radius comes from half the bounds' height rather than from the bar height.
        canvas.drawRoundRect(getBounds().centerX() - (this.handleWidth / 2.0f), getBounds().centerY() - (this.handleHeight / 2.0f), getBounds().centerX() + (this.handleWidth / 2.0f), getBounds().centerY() + (this.handleHeight / 2.0f), getBounds().height() / 2.0f, getBounds().height() / 2.0f, this.paint);
    }

    @Override
    public final int getOpacity() {
        // The value -3 is PixelFormat.TRANSLUCENT, since the bar does not cover its whole bounds.
        return -3;
    }

    /**
     * Alpha requests are ignored, so the paint keeps its fixed colour.
     */
    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
