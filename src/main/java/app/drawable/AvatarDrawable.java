/*
 * Draws a placeholder avatar into a private offscreen bitmap and then copies that bitmap into the
 * canvas. The image has three layers: a filled disc, a tinted placeholder image inset by a quarter
 * of the width on each side, and a stroked ring at the disc edge. setBounds() allocates the
 * offscreen bitmap, so draw() produces nothing until bounds with a positive width and height have
 * been set.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class AvatarDrawable extends Drawable {
    public final Bitmap placeholderBitmap;
    public final Paint bitmapPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public Bitmap offscreenBitmap = null;
    public final PorterDuffColorFilter tintFilter;

    public AvatarDrawable(Context context) {
        // The resource must resolve to a BitmapDrawable, or this cast throws.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getDrawable(2131231071);
        this.placeholderBitmap = Bitmap.createBitmap(bitmapDrawable.getBitmap());
        // SRC_ATOP recolours only the placeholder's non-transparent pixels and leaves its
        // transparent areas as they are.
        this.tintFilter = new PorterDuffColorFilter(-10469328, PorterDuff.Mode.SRC_ATOP);
        this.borderPaint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // With no offscreen bitmap, which means empty bounds or no setBounds call yet, nothing is
        // drawn.
        if (this.offscreenBitmap != null) {
            Canvas offscreenCanvas = new Canvas();
            offscreenCanvas.setBitmap(this.offscreenBitmap);
            Paint paint = this.borderPaint;
            paint.setColor(-5702);
            paint.setStyle(Paint.Style.FILL);
            // Worked example for width 140: ringWidth = 20 and inset = 35, so the image occupies
            // 35..105.
            int ringWidth = (int) (((float) bounds.width()) * 0.14285715f);
            int inset = (int) (((float) bounds.width()) * 0.25f);
            // destRect starts at 0 rather than bounds.left because it addresses the offscreen
            // bitmap, not the target canvas.
            Rect destRect = new Rect(inset, inset, bounds.width() - inset, bounds.height() - inset);
            Bitmap bitmap = this.placeholderBitmap;
            Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Point point = new Point();
            point.set(bounds.width() / 2, bounds.height() / 2);
            // The disc radius is half the width, so the height of non-square bounds does not
            // affect it.
            offscreenCanvas.drawCircle((float) point.x, (float) point.y, (float) point.x, paint);
            // The tint applies only to the bitmap draw; it is cleared right after so the ring
            // keeps its own colour.
            paint.setColorFilter(this.tintFilter);
            offscreenCanvas.drawBitmap(bitmap, srcRect, destRect, paint);
            paint.setColorFilter(null);
            paint.setColor(-9910080);
            paint.setStrokeWidth((float) ringWidth);
            paint.setStyle(Paint.Style.STROKE);
            // The radius is reduced by half the stroke so the ring's outer edge meets the disc
            // edge: with x at 70 and a stroke of 20, the radius is 60 and the stroke covers
            // 50..70.
            offscreenCanvas.drawCircle((float) point.x, (float) point.y, (float) (point.x - (ringWidth / 2)), paint);
            // A null source rect scales the whole offscreen bitmap into bounds; bitmapPaint
            // applies the alpha set through setAlpha().
            canvas.drawBitmap(this.offscreenBitmap, null, bounds, this.bitmapPaint);
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.bitmapPaint.setAlpha(alpha);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // A new bitmap is allocated on every call with a non-empty size; empty bounds keep none.
        this.offscreenBitmap = (right > left && bottom > top)
                ? Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_8888) : null;
    }

    /**
     * Colour filters are ignored; the only tinting is the fixed tintFilter.
     */
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
