/*
 * Draws a filled rounded rectangle with an optional white icon glyph centered on it. setBounds
 * does all the geometry work, caching the size, center, glyph text size and rounded-rectangle
 * path. draw only replays that path and the glyph. Before the first setBounds the path is empty,
 * so no fill appears.
 */
package app.ui.items;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.editor.input2.Size;

import prefs.AppPreferences;

public final class RoundedIconDrawable extends Drawable {
    public final Path clipPath;
    /**
     * Radius in pixels applied to all four corners.
     */
    public final float cornerRadius;
    public final Paint fillPaint;
    public final Size size;
    public final Paint textPaint;
    /**
     * Set from outside; while false, draw paints only the fill.
     */
    public boolean showIcon;
    public final PointF center = new PointF();

    public RoundedIconDrawable(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        this.clipPath = new Path();
        Paint textPaint = new Paint();
        textPaint.setColor(-1);
        textPaint.setTypeface(AppPreferences.iconTypeface);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = textPaint;
        this.size = new Size(0, 0);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(this.clipPath, this.fillPaint);
        if (this.showIcon) {
            float width = getBounds().width() / 2.0f;
            float height = getBounds().height() / 2.0f;
            Paint paint = this.textPaint;
            // Since ascent is negative, shifting the baseline by half of (descent + ascent)
            // centers the glyph vertically.
            canvas.drawText("\uf00a", width, height - ((paint.descent() + paint.ascent()) / 2.0f), paint);
        }
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // Drawable.setBounds(Rect) delegates to this method, so either form rebuilds the cached
        // geometry.
        super.setBounds(left, top, right, bottom);
        Size size = this.size;
        size.width = right - left;
        size.height = bottom - top;
        this.center.set((right - left) / 2.0f + left, size.height / 2.0f + top);
        // Example: bounds 0,0,90,60 give a 90x60 size, center (45, 30) and text size 20.
        this.textPaint.setTextSize(size.height / 3.0f);
        Path path = this.clipPath;
        path.reset();
        // Eight equal radii, an x and a y for each corner, give four equally rounded corners.
        path.addRoundRect(new RectF(left, top, right, bottom), new float[]{this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius}, Path.Direction.CW);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
