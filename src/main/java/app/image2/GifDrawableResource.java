/*
 * Wraps a pl.droidsonroids.gif GifDrawable as an ImageItem; its byte count is the drawable's
 * allocation size, and createDrawable returns the same drawable for any context.
 */
package app.image2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class GifDrawableResource extends ImageItem {
    public final pl.droidsonroids.gif.GifDrawable drawable;

    public GifDrawableResource(pl.droidsonroids.gif.GifDrawable drawable, String key) {
        this.drawable = drawable;
        this.key = key;
    }

    @Override
    public final int getByteCount2() {
        return (int) this.drawable.getAllocationByteCount();
    }

    @Override
    public final Drawable createDrawable(Context context) {
        return this.drawable;
    }
}
