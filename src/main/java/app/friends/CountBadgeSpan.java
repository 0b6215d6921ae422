/*
 * Replaces a run of text with a badge: a rounded rectangle in backgroundColor behind the text
 * drawn in textColor. getSize reserves the text width plus padding on both sides, and draw paints
 * the box and then the text inside that width.
 */
package app.friends;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;

public final class CountBadgeSpan extends ReplacementSpan {
    public final long key;
    public final int backgroundColor;
    public final int textColor;
    public final float cornerRadius;
    public final int horizontalPadding;
    public final int verticalPadding;

    /**
     * Padding and radius scale with display density: with density 2, horizontal padding is 20 px,
     * vertical padding 10 px and the corner radius 8 px.
     */
    public CountBadgeSpan(long key, int textColor, int backgroundColor, MultiFriendSelectorActivity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        this.key = key;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.horizontalPadding = (int) (5.0f * density*2);
        this.verticalPadding = (int) (5.0f * density);
        this.cornerRadius = density * 4.0f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = new Rect();
        paint.getTextBounds(text.toString(), start, end, bounds);
        return bounds.width() + (this.horizontalPadding * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fontMetric = paint.getFontMetricsInt();
        int fontHeight = fontMetric.bottom - fontMetric.top;
        canvas.save();
        Rect bounds = new Rect();
        paint.getTextBounds(text.toString(), start, end, bounds);
        // The box runs from x to x plus the text width plus both paddings, matching getSize, and
        // vertically from the line top minus padding to the font's full height plus padding.
        RectF rectF = new RectF(x, ((float) top) - ((float) this.verticalPadding), ((float) bounds.width()) + x + ((float) this.horizontalPadding) + ((float) this.horizontalPadding), ((float) (top + fontHeight)) + ((float) this.verticalPadding));
        paint.setColor(this.backgroundColor);
        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paint);
        // The shared paint keeps textColor after drawing; save and restore cover canvas state
        // only.
        paint.setColor(this.textColor);
        canvas.drawText(text, start, end, ((float) this.horizontalPadding) + x, (float) y, paint);
        canvas.restore();
    }
}
