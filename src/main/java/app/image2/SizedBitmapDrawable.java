package app.image2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable that reports the size its image item fitted it to (width and height, in
 * pixels) rather than the bitmap's own, so text and views lay it out at that size. filter smooths
 * the bitmap when it is scaled to that size.
 */
public final class SizedBitmapDrawable extends BitmapDrawable {
    public int width;
    public int height;

    public SizedBitmapDrawable(Resources resources, Bitmap bitmap, boolean filter) {
        super(resources, bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        setFilterBitmap(filter);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
