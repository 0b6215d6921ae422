package imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

/** Glide's MultiTransformation over bitmaps: applies the given transformations in order. */
public final class CombinedTransformation extends MultiTransformation<Bitmap> {
    @SafeVarargs
    public CombinedTransformation(Transformation<Bitmap>... transformations) {
        super(transformations);
    }
}
