package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded (down to a circle or pill) background: a fill and an optional ring. The corner radius
 * is cornerDp times radiusFraction, at most half the shorter side; the fill can be translucent.
 */
public class CircleBackgroundDrawable extends Drawable {
    public final float density;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The bounds, and the rect drawn (the bounds less half the ring). */
    public final RectF source = new RectF();
    public final RectF rect = new RectF();
    public final int cornerDp;
    public float radiusFraction = 1.0f;
    /** Corner radius in px, from the last bounds. */
    public float radius;
    /** Alpha of the fill, 0 to 1. */
    public float fillAlpha = 1.0f;
    /** Ring width in dp; 0 draws no ring. */
    public int ringWidth;
    public int fillColor;
    /** The alpha given through Drawable.setAlpha, 0 to 255. */
    public int drawableAlpha = 255;
    /** The ring colour as given, with its own alpha. */
    private int ringColor = Color.BLACK;
    public int horizontalPadding;
    public int verticalPadding;

    public CircleBackgroundDrawable(Context context) {
        this(context, 10);
    }

    public CircleBackgroundDrawable(Context context, int cornerDp) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.cornerDp = cornerDp;
        this.paint.setStyle(Paint.Style.FILL);
        this.ringPaint.setStyle(Paint.Style.STROKE);
    }

    /** Fill colour and ring colour. */
    public final void setColors(int fillColor, int ringColor) {
        this.fillColor = fillColor;
        this.ringColor = ringColor;
        this.ringPaint.setColor(ringColor);
        this.ringPaint.setAlpha(Math.round(Color.alpha(ringColor) * this.drawableAlpha / 255.0f));
        applyFill();
        invalidateSelf();
    }

    public final void setSize(int fillColor, int ringColor) {
        setColors(fillColor, ringColor);
    }

    public final void setupColor(int fillColor, int ringColor) {
        setColors(fillColor, ringColor);
    }

    public final void setBorderWidth(int dp) {
        this.ringWidth = dp;
        invalidateSelf();
    }

    public final void setStrokeWidth(int dp) {
        setBorderWidth(dp);
    }

    public final float getCornerRadius() {
        return this.radiusFraction;
    }

    public final void setCornerRadius(float fraction) {
        this.radiusFraction = fraction;
        onBoundsChange(getBounds());
        invalidateSelf();
    }

    public final float getAlphaFactor() {
        return this.fillAlpha;
    }

    public final void setAlphaFactor(float alpha) {
        this.fillAlpha = alpha;
        applyFill();
        invalidateSelf();
    }

    /** Sets the fill paint from fillColor, fillAlpha and the drawable's alpha. */
    public final void applyFill() {
        float fraction = Math.max(0.0f, Math.min(1.0f, this.fillAlpha)) * this.drawableAlpha / 255.0f;
        this.paint.setColor(this.fillColor);
        this.paint.setAlpha(Math.round(Color.alpha(this.fillColor) * fraction));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        this.source.set(bounds);
        float half = Math.min(bounds.width(), bounds.height()) / 2.0f;
        this.radius = Math.min(this.cornerDp * this.density * this.radiusFraction, half);
    }

    @Override
    public void draw(Canvas canvas) {
        onBoundsChange(getBounds());
        float stroke = this.ringWidth * this.density;
        this.rect.set(this.source);
        this.rect.inset(stroke / 2.0f, stroke / 2.0f);
        applyFill();
        canvas.drawRoundRect(this.rect, this.radius, this.radius, this.paint);
        if (stroke > 0.0f) {
            this.ringPaint.setStrokeWidth(stroke);
            canvas.drawRoundRect(this.rect, this.radius, this.radius, this.ringPaint);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), this.radius);
    }

    @Override
    public boolean getPadding(Rect padding) {
        padding.set(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
        return this.horizontalPadding != 0 || this.verticalPadding != 0;
    }

    @Override
    public void setAlpha(int alpha) {
        this.drawableAlpha = alpha;
        this.ringPaint.setAlpha(Math.round(Color.alpha(this.ringColor) * alpha / 255.0f));
        applyFill();
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        this.ringPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
