/*
 * A Glide bitmap transformation that returns the small bitmap itself, whatever outWidth and
 * outHeight ask. It draws the source scaled down into a pooled bitmap and runs a row pass and then
 * a column pass over its pixels. All instances count as equal and share one cache key.
 */
package app.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs the image (the account rows' background under the avatar): it is scaled down by SAMPLING
 * and box-blurred RADIUS pixels around each pixel, twice, which the view then scales back up.
 */
public final class BlurTransformation extends BitmapTransformation {
    private static final String ID = "app.transform.BlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private static final int SAMPLING = 4;
    private static final int RADIUS = 8;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1: a 10x3 source gives a 2x1 bitmap.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        // The scaled canvas maps the whole source onto the small bitmap, and the filter flag
        // blends pixels instead of picking one.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] scratch = new int[pixels.length];
        // Rows go from pixels into scratch, then columns go from scratch back into pixels, which
        // ends up holding both passes.
        boxBlur(pixels, scratch, width, height, true);
        boxBlur(scratch, pixels, width, height, false);
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return small;
    }

    /** One pass of the box blur, along the rows (horizontal) or the columns, from source into target. */
    private static void boxBlur(int[] source, int[] target, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so count varies: with RADIUS 8, i = 0
                // averages 9 pixels and an interior one averages 17.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int pixel = source[horizontal ? line * width + k : k * width + line];
                    // The unsigned shift keeps alpha in 0–255 even when its top bit is set.
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                    count++;
                }
                // Each channel is the window's truncated mean, packed back into ARGB.
                target[horizontal ? line * width + i : i * width + line] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
