/*
 * Wraps a decoded bitmap as an image item whose byte cost is the bitmap's own byte count. For
 * scale modes 1, 2 and 4 the drawable is a SizedBitmapDrawable sized to the bitmap in device
 * pixels, shrunk with its aspect ratio kept to fit LoaderState.bitmapPool. Any other mode gives a
 * plain BitmapDrawable with no explicit size.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.editor.input2.Size;

public final class BitmapImage extends ImageItem {
    public final Bitmap bitmap;
    public final int scaleMode;

    public BitmapImage(Bitmap bitmap, int mode, String key) {
        this.bitmap = bitmap;
        this.key = key;
        this.scaleMode = mode;
    }

    @Override
    public final int getByteCount2() {
        return this.bitmap.getByteCount();
    }

    @Override
    public final Drawable createDrawable(Context context) {
        Drawable drawable;
        Bitmap bitmap = this.bitmap;
        if (this.scaleMode == 1 || this.scaleMode == 2 || this.scaleMode == 4) {
            // The third argument is false only for mode 4 and true for modes 1 and 2.
            SizedBitmapDrawable sizedBitmapDrawable = new SizedBitmapDrawable(context.getResources(), bitmap, this.scaleMode != 4 ? true : false);
            float f = context.getResources().getDisplayMetrics().density;
            Size size;
            Size size2 = LoaderState.bitmapPool;
            float f2 = bitmap.getWidth() * f;
            float f3 = bitmap.getHeight() * f;
            float f4 = size2.width / f2;
            float f5 = size2.height / f3;
            // Scale down proportionally so the image fits within the limit
            if (f4 >= 1.0d && f5 >= 1.0d) {
                size = new Size((int) f2, (int) f3);
            } else if (f4 < f5) {
                size = new Size((int) (f2 * f4), (int) (f3 * f4));
            } else {
                size = new Size((int) (f2 * f5), (int) (f3 * f5));
            }
            int i = size.width;
            int i2 = size.height;
            // Width, height and bounds are set together so the drawable reports the fitted size.
            sizedBitmapDrawable.width = i;
            sizedBitmapDrawable.height = i2;
            sizedBitmapDrawable.setBounds(0, 0, i, i2);
            drawable = sizedBitmapDrawable;
        } else {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        return drawable;
    }
}
