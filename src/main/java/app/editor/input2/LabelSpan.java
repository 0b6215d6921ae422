/*
 * Replacement span that lays out an icon glyph followed by label text in the icon typeface, and
 * can draw a pill-shaped background from a LabelPadding style. getSize measures the label and
 * stores width and height, and draw depends on those stored values, so draw needs a measure first.
 * The span is centred vertically in its line.
 */
package app.editor.input2;

import viewcompat.LabelPadding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import prefs.AppPreferences;

/**
 * Draws an icon-prefixed label, optionally on a rounded background.
 */
public final class LabelSpan
extends ReplacementSpan {
    public final String label;
    public final int textSizePx;
    public final int textOffsetY;
    public final int paddingX;
    public final int cornerInset;
    /**
     * Both stay 0 until getSize runs.
     */
    public int width = 0;
    public int height = 0;

    public final TextPaint textPaint = new TextPaint();
    public final Paint backgroundPaint = new Paint();
    public final LabelPadding style;

    public LabelSpan(Context context, int mode, int textSize, String labelText, LabelPadding style) {
        this.textPaint.setTypeface(AppPreferences.iconTypeface);
        this.textPaint.setColor(ThemeColors2.textColor);

        this.style = style;
        if (style != null) {
            this.textPaint.setColor(style.textColor);
            this.backgroundPaint.setColor(style.backgroundColor);
            this.backgroundPaint.setAntiAlias(true);
        }

        float scale = context.getResources().getDisplayMetrics().density;
        // Padding above and below the text: 8dp with a style, 6dp without, so 16 or 12 pixels at
        // density 2.
        this.textOffsetY = (int) ((style != null ? 8f : 6f) * scale);
        this.paddingX = (int) (7f * scale);
        this.cornerInset = (int) (2f * scale);
        this.textSizePx = (int) (textSize * scale);

        this.textPaint.setTextSize(this.textSizePx);

        // Modes 2 and 3 each choose their own glyph; any other mode uses the third one.
        String prefix = mode == 2 ? "\uf009" : mode == 3 ? "\uf011" : "\uf040";
        // Non-breaking spaces pad the glyph and text without creating a point where the layout
        // could wrap.
        this.label = "\u00A0" + prefix + "\u00A0\u00A0" + labelText + "\u00A0";
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Example: line top 0, bottom 60, span height 40 gives top_y 10.
        int top_y = top + (bottom - top - this.height) / 2;

        if (this.style != null) {
            int inset = this.cornerInset;
            RectF rectF = new RectF(x, (float) (top_y + inset), (float) (x + width), (float) (top_y + height - inset));
            // A radius of half the height gives fully rounded ends.
            float radius = rectF.height() / 2f;
            canvas.drawRoundRect(rectF, radius, radius, this.backgroundPaint);
        }

        // The layout width is the measured width minus both paddings, which matches the measured
        // text width; a new layout is built on every draw.
        StaticLayout layout = new StaticLayout(label, this.textPaint, this.width - this.paddingX * 2, Layout.Alignment.ALIGN_NORMAL, 1.25f, 0f, false);

        canvas.save();
        canvas.translate(x + this.paddingX, top_y + textOffsetY);
        layout.draw(canvas);
        canvas.restore();

    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float textWidth = this.textPaint.measureText(label);
        int width = (int) (textWidth + 2 * this.paddingX);
        this.width = width;
        // Example: textSizePx 28 and textOffsetY 16 give a height of 60.
        int height = this.textOffsetY + this.textSizePx + this.textOffsetY;
        this.height = height;

        if (fm != null) {
            // The whole span sits above the baseline, so the line becomes at least as tall as the
            // span.
            fm.ascent = -height;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        return width;
    }
}
