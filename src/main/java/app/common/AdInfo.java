/*
 * Glide bitmap transformation that scales a bitmap by a fixed factor and then, if the result would
 * exceed the width by height box, shrinks it uniformly until it fits. The three constructor values
 * feed the disk cache key, equals and hashCode alike. Glide can therefore treat two instances with
 * the same scale, width and height as the same transformation and reuse their cached output.
 */
package app.common;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import kotlin.text.Charsets;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class AdInfo extends BitmapTransformation {
    public final float scale;
    public final int width;
    public final int height;

    public AdInfo(int width, float scale, int height) {
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        // The key string carries scale, width and height, so cached output made with one set of
        // values is not served for another. Any new field that changes the output belongs here as
        // well as in equals and hashCode.
        byte[] bytes = ("com.sylelin.android.kotlin.emoticon.util.EmoticonTransformation:" + this.scale + ":" + this.width + ":" + this.height).getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        messageDigest.update(bytes);
    }

    // Scales the bitmap by scale, shrinking it further when it would not fit within width x height.
    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(bitmapPool, "pool");
        Intrinsics.checkNotNullParameter(bitmap, "toTransform");
        float width = bitmap.getWidth() * this.scale;
        float height = bitmap.getHeight() * this.scale;
        float widthRatio = this.width / width;
        float heightRatio = this.height / height;
        // Both ratios at least 1 means the scaled bitmap already fits. For example, a 100x50
        // bitmap with scale 2 in a 300x300 box becomes 200x100 and is returned at that size.
        if (widthRatio >= 1.0d && heightRatio >= 1.0d) {
            return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
        }
        // Otherwise the smaller ratio shrinks both sides equally, keeping the aspect ratio. For
        // example, 200x100 in a 150x150 box gives ratios 0.75 and 1.5, so the output is 150x75.
        float min = Math.min(widthRatio, heightRatio);
        return Bitmap.createScaledBitmap(bitmap, (int) (width * min), (int) (height * min), true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AdInfo)) {
            return false;
        }
        AdInfo other = (AdInfo) obj;
        return Float.compare(this.scale, other.scale) == 0 && this.width == other.width && this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the same order equals compares them, so instances that are equal
        // hash alike.
        return ((-856871176 * 31 + Float.floatToIntBits(this.scale)) * 31 + this.width) * 31 + this.height;
    }
}
