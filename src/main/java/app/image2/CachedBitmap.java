/*
 * Mutable holder pairing a bitmap with an int size, both public and unset until assigned.
 */
package app.image2;

import android.graphics.Bitmap;

public final class CachedBitmap {
    public Bitmap bitmap;
    public int size;
}
