/*
 * Builds spannable text that starts with an icon glyph drawn in the app's icon typeface at its own
 * size. The icon can optionally get extra space added below its line. Both span classes apply dp
 * values scaled by the paint's density at draw and measure time.
 */
package com.sylelin.android.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;
import android.text.style.TypefaceSpan;

import prefs.AppPreferences;

public final class SylelinIconFontTool {
    public static SpannableStringBuilder buildIconText(String text, int iconSize, String iconCode, int extraSpace) {
        String textString = iconCode + text;
        SpannableStringBuilder builder = new SpannableStringBuilder(textString);
        int iStart = 0;
        int iEnd = 1;
        // EXCLUSIVE_INCLUSIVE means text inserted at index 1 joins the icon span and is drawn in
        // the icon font too.
        builder.setSpan(new SylelinTypefaceSpan(AppPreferences.iconTypeface, iconSize), iStart, iEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        if (extraSpace > 0) {
            builder.setSpan(new ExtraSpacingSpan(extraSpace), 0, iEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return builder;
    }

    public static class SylelinTypefaceSpan extends TypefaceSpan {
        public final Typeface typeface;
        public final int textSize;

        public SylelinTypefaceSpan(Typeface typeface, int textSize) {
            // The family name is never consulted, because both overrides set the typeface object
            // directly.
            super("");
            this.typeface = typeface;
            this.textSize = textSize;
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            ds.setTypeface(typeface);
            // textSize is in dp; for example, 16 at density 2.0 gives 32 px.
            ds.setTextSize(textSize * ds.density);
        }

        @Override
        public final void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
            paint.setTextSize(textSize * paint.density);
        }
    }

    public static final class ExtraSpacingSpan implements LineHeightSpan.WithDensity {
        public final int extraSpacing;

        public ExtraSpacingSpan(int extraSpacing) {
            this.extraSpacing = extraSpacing;
        }

        @Override
        public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        }

        @Override
        public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int spanHeight, Paint.FontMetricsInt fm, TextPaint paint) {
            // The value is truncated after scaling: 3 at density 1.5 gives 4 px added to both
            // bottom and descent, which lengthens the line below the text.
            final int finalSpacing = (int) (extraSpacing * paint.density);
            fm.bottom += finalSpacing;
            fm.descent += finalSpacing;
        }
    }
}
