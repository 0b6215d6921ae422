/*
 * Plugs into Glide's request callbacks. The model and target must be non-null in both callbacks,
 * and the data source as well on success, or a null check throws.
 */
package app.emoticon;

import app.clicks.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Passes a successfully loaded Drawable to an optional callback. Failed loads never reach the
 * callback. Both answers leave the image to Glide (false: not handled here).
 */
public final class ImageLoadListener implements RequestListener {
    /**
     * May be null; then a successful load is only returned to Glide and no one else is told.
     */
    public final CallbackDispatcher callback;

    public ImageLoadListener(CallbackDispatcher callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // The null checks still throw for a null model or target, even though the failure itself
        // is ignored.
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Precondition: the request must load Drawables, because any other resource type throws
        // ClassCastException at this cast.
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        CallbackDispatcher callback = this.callback;
        if (callback != null) {
            callback.invoke(drawable);
        }
        return false;
    }
}
