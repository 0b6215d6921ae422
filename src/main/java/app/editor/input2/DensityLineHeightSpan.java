/*
 * Line height span that makes each line it covers taller by a fixed number of density-independent
 * pixels, scaled by the paint's density and added below the baseline.
 */
package app.editor.input2;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;

public final class DensityLineHeightSpan
implements LineHeightSpan.WithDensity {
    public final int extraDensityPx;

    public DensityLineHeightSpan(int extraDensityPx) {
        this.extraDensityPx = extraDensityPx;
    }

    @Override
    public final void chooseHeight(CharSequence text, int n, int n2, int n3, int n4, Paint.FontMetricsInt fm, TextPaint textPaint) {
        // For example, extraDensityPx 4 at density 2.5 adds 10 pixels to both bottom and descent;
        // the cast drops any fraction.
        int extraDensityPx = (int)((float)this.extraDensityPx * textPaint.density);
        fm.bottom += extraDensityPx;
        fm.descent += extraDensityPx;
    }

    @Override
    public final void chooseHeight(CharSequence charSequence, int n, int n2, int n3, int n4, Paint.FontMetricsInt fontMetricsInt) {
    }

}
