/*
 * Shows a bitmap cut to a circle by filling a circle with a BitmapShader, then strokes a border
 * circle on top. Until onBoundsChange runs, the radius comes from the bitmap's own size. After it
 * runs, the radius, centre and shader matrix are recomputed so the bitmap is fit-centred in the
 * bounds.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class CircleBitmapDrawable extends Drawable {
    public final Paint bitmapPaint;
    public final RectF bitmapRect;
    public final Paint borderPaint;
    public float borderRadius;
    public final PointF center = new PointF();
    public float radius;
    public final BitmapShader shader;
    public final RectF viewRect = new RectF();

    public CircleBitmapDrawable(Bitmap bitmap, Integer borderColor) {
        // Integer division happens before the cast, so a 101px bitmap gives a radius of 50.
        this.radius = (float) (Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.shader = bitmapShader;
        this.bitmapRect = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        Paint paint = new Paint();
        this.bitmapPaint = paint;
        paint.setAntiAlias(true);
        this.bitmapPaint.setShader(bitmapShader);
        this.bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint.setDither(true);
        Paint border = new Paint();
        this.borderPaint = border;
        border.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(borderColor.intValue());
        // A stroke width of 0 is Android's hairline, drawn one pixel wide at any scale.
        this.borderPaint.setStrokeWidth(0.0f);
        this.borderPaint.setAntiAlias(true);
        this.borderRadius = this.radius - 0.0f;
    }

    @Override
    public final void draw(Canvas canvas) {
        PointF pointF = this.center;
        canvas.drawCircle(pointF.x, pointF.y, this.radius, this.bitmapPaint);
        if (this.borderPaint != null) {
            canvas.drawCircle(pointF.x, pointF.y, this.borderRadius, this.borderPaint);
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // viewRect and center use the bounds' size, not their left and top, so drawing assumes a
        // canvas already translated to the bounds origin.
        this.viewRect.set(0.0f, 0.0f, (float) rect.width(), (float) rect.height());
        this.radius = (float) (Math.min(rect.width(), rect.height()) / 2);
        this.center.set((float) (rect.width() / 2), (float) (rect.height() / 2));
        this.borderRadius = this.radius - 0.0f;
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio and fits the whole bitmap. A 200x100 bitmap in 100x100
        // bounds becomes 100x50 at y 25..75, and the circle above and below that strip shows the
        // edge pixels stretched by CLAMP.
        matrix.setRectToRect(this.bitmapRect, this.viewRect, Matrix.ScaleToFit.CENTER);
        this.shader.setLocalMatrix(matrix);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.bitmapPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.bitmapPaint.setColorFilter(colorFilter);
    }
}
