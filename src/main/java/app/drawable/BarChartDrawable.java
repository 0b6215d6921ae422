/*
 * Draws integer values as a row of thin vertical bars, each bar's height proportional to how far
 * its value sits above the minimum. The constructor scans the values once for the minimum and
 * maximum. draw() fits as many bars as the width allows and maps each bar back to a value by
 * sampling.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import app.editor.input2.ThemeColors2;

public final class BarChartDrawable extends Drawable {
    public final Paint barPaint = new Paint();
    public final int barWidth;
    public final int margin;
    public final int[] values;
    public final int[] valueRange;

    public BarChartDrawable(int[] values) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so both barWidth and margin are 1dp converted to
        // pixels.
        this.barWidth = (int) TypedValue.applyDimension(1, 1.0f, Resources.getSystem().getDisplayMetrics());
        this.margin = (int) TypedValue.applyDimension(1, 1.0f, Resources.getSystem().getDisplayMetrics());
        this.valueRange = new int[]{0, 0};
        this.barPaint.setColor(ThemeColors2.subtleColor);
        this.barPaint.setStyle(Paint.Style.STROKE);
        this.barPaint.setStrokeWidth((float) this.barWidth);
        this.values = values;
        int max;
        int min;
        // An empty array leaves the range at 0,0, and draw() treats that as nothing to show.
        if (values.length == 0) {
            max = 0;
            min = 0;
        } else {
            max = values[0];
            min = max;
            for (int value : values) {
                if (value > max) {
                    max = value;
                }
                if (value < min) {
                    min = value;
                }
            }
        }
        int[] range = this.valueRange;
        range[0] = min;
        range[1] = max;
    }

    @Override
    public final void draw(Canvas canvas) {
        int[] range = this.valueRange;
        // A range of 0,0 also occurs when every value is zero, and in that case no bars are drawn.
        if (!(range[0] == 0 && range[1] == 0)) {
            Rect bounds = getBounds();
            // Bars take every other slot. Width 23, margin 1 and barWidth 1 give 21 slots; 21 / 2
            // = 10, and the odd remainder raises that to 11 bars.
            int slots = (bounds.width() - (this.margin * 2)) / this.barWidth;
            int barCount = slots / 2;
            if (slots % 2 != 0) {
                barCount++;
            }
            // The +1 maps the minimum to height 0 and keeps the maximum just below full height.
            // For a range of 2..5 in 100px, span = 4 and unit = 25, so a value of 5 draws 75px.
            int span = (range[1] - range[0]) + 1;
            float unitHeight = ((float) bounds.height()) / ((float) span);
            // With 11 bars and 4 values this is 2.75, so bar 5 reads value index floor(5 / 2.75) =
            // 1. When there are fewer bars than values, some values are skipped.
            float barsPerValue = ((float) barCount) / ((float) this.values.length);
            for (int bar = 0; bar < barCount; bar++) {
                int barHeight = (int) (((float) (this.values[(int) Math.floor(bar / barsPerValue)] - range[0])) * unitHeight);
                int x = (this.barWidth * 2 * bar) + this.margin;
                // Coordinates are relative to the bounds' origin; each bar rises from the bottom
                // edge.
                canvas.drawLine((float) x, (float) (bounds.height() - barHeight), (float) x, (float) bounds.height(), this.barPaint);
            }
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.barPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.barPaint.setColorFilter(colorFilter);
    }
}
