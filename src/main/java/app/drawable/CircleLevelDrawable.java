/*
 * Draws a round indicator whose look depends on getLevel(). Level 0 shows the fixed background
 * colour. Any other level fills with levelColor and centres an icon glyph from the app's icon
 * typeface. Both cases finish with a white 1dp outline.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import prefs.AppPreferences;

public final class CircleLevelDrawable extends Drawable {
    public final Paint backgroundPaint;
    public final int levelColor;
    public final Paint strokePaint;
    public final float strokeWidth;
    public final Paint textPaint;

    public CircleLevelDrawable(Context context, int levelColor) {
        Paint paint = new Paint();
        this.textPaint = paint;
        this.strokePaint = new Paint();
        this.backgroundPaint = new Paint();
        this.strokeWidth = 1.0f * context.getResources().getDisplayMetrics().density;
        this.strokePaint.setColor(-1);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setAntiAlias(true);
        this.levelColor = levelColor;
        // This constant is the level-0 fill; draw() sets it again each time because the same paint
        // is recoloured for non-zero levels.
        this.backgroundPaint.setColor(1140850688);
        paint.setTypeface(AppPreferences.iconTypeface);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(-1);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int level = getLevel();
        // The radius is half the shorter side minus the stroke, so the outline stays inside the
        // bounds: 48x48 at density 2 gives 24 - 2 = 22.
        float min = ((float) Math.min(bounds.width(), bounds.height())) / 2.0f;
        float width = ((float) bounds.width()) / 2.0f;
        float height = ((float) bounds.height()) / 2.0f;
        float stroke = this.strokeWidth;
        Paint paint = this.backgroundPaint;
        if (level == 0) {
            paint.setColor(1140850688);
            canvas.drawCircle(width, height, min - stroke, paint);
        } else {
            paint.setColor(this.levelColor);
            canvas.drawCircle(width, height, min - stroke, paint);
            Paint textPaint = this.textPaint;
            // The glyph's text size equals the half-side, so it scales with the bounds.
            textPaint.setTextSize(min);
            // Subtracting (descent + ascent) / 2 moves the baseline so the glyph is centred
            // vertically: ascent -20 and descent 6 put the baseline 7px below the centre.
            canvas.drawText("\uf00a", width, height - ((textPaint.descent() + textPaint.ascent()) / 2.0f), textPaint);
        }
        Paint strokePaint = this.strokePaint;
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(width, height, min - stroke, strokePaint);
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
