package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds one corner of the image by radius pixels. corner counts clockwise from the top left, as
 * Glide's GranularRoundedCorners takes them: 0 top left, 1 top right, 2 bottom right, 3 bottom
 * left. Several of them in a row round several corners.
 */
public final class CornerTransform extends BitmapTransformation {
    private static final String ID = "transform.CornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;
    private final int corner;

    public CornerTransform(int radius, int corner) {
        this.radius = radius;
        this.corner = corner;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        float r = radius;
        return TransformationUtils.roundedCorners(pool, toTransform,
                corner == 0 ? r : 0f, corner == 1 ? r : 0f, corner == 2 ? r : 0f, corner == 3 ? r : 0f);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius && ((CornerTransform) o).corner == corner;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 * 31 + radius * 31 + corner;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(corner).array());
    }
}
