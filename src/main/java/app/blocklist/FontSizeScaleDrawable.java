/*
 * Drawable that draws the labels of a font-size scale inside its bounds. A small "A" sits at the
 * left, a large "A" at the right and a "1.0" label one step along the scale. The step is the
 * bounds' width, less a small inset, divided by the number of gaps between the setting's
 * fontScales.
 */
package app.blocklist;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.sylelin.android.ui.setting.FontSizeSetting;

import theme.ThemeColors;

public final class FontSizeScaleDrawable extends Drawable {

    public final FontSizeSetting setting;

    public final Paint paint = new Paint();
    public final int largeTextSize;
    public final int labelTextSize;
    public final int horizontalPadding;
    public final int smallTextSize;
    public final int inset;

    public FontSizeScaleDrawable(FontSizeSetting fontSizeSetting) {
        this.setting = fontSizeSetting;
        // Text sizes and paddings are dp values turned into pixels. At density 3.0 the large
        // letter is 66 px and the small one 36 px.
        float f2 = fontSizeSetting.getResources().getDisplayMetrics().density;
        this.smallTextSize = (int) (12.0f * f2);
        this.largeTextSize = (int) (22.0f * f2);
        this.labelTextSize = (int) (14.0f * f2);
        this.horizontalPadding = (int) (10.0f * f2);
        this.inset = (int) (2.0f * f2);
        // The color is read once here, so a theme change made after construction is not picked up.
        this.paint.setColor(ThemeColors.current.getColor("body.foreground"));
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = new Rect(getBounds());
        Rect rect2 = new Rect(getBounds());
        // The letters use the bounds narrowed by horizontalPadding on each side. The "1.0" label
        // uses the separate rect, which is narrowed only by inset.
        rect2.left += this.horizontalPadding;
        rect2.right -= this.horizontalPadding;
        Rect rect3 = new Rect();
        Paint paint = this.paint;
        paint.setTextSize(this.largeTextSize);
        paint.getTextBounds("A", 0, 1, rect3);
        // Subtracting the glyph width puts the large "A" against the right padding. Subtracting
        // rect3.bottom lifts the baseline so the glyph's lowest part stays inside the bounds.
        canvas.drawText("A", rect2.right - rect3.width(), rect2.bottom - rect3.bottom, paint);
        paint.setTextSize(this.smallTextSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds("A", 0, 1, rect3);
        canvas.drawText("A", rect2.left, rect2.bottom - rect3.bottom, paint);
        rect.left += this.inset;
        rect.right -= this.inset;
        // Worked example: an inset width of 300 px with 5 scales gives 4 gaps of 75 px, so "1.0"
        // starts at the second scale position.
        int iWidth = rect.width() / (this.setting.fontScales.length - 1);
        paint.setTextSize(this.labelTextSize);
        paint.getTextBounds("1.0", 0, 3, rect3);
        canvas.drawText("1.0", rect.left + iWidth, rect.bottom - rect3.bottom, paint);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Alpha is ignored, and the paint keeps its theme color's own alpha.
     */
    @Override
    public final void setAlpha(int i2) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
