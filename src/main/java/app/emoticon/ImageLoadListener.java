package app.emoticon;

import app.clicks.CallbackDispatcher;
import app.datasource.DataSource;
import app.di2.Intrinsics;
import app.request.RequestListener;
import app.target.Target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Passes a successfully loaded Drawable to an optional callback. Failed loads never reach the
 * callback.
 */
public final class ImageLoadListener implements RequestListener {
    public final CallbackDispatcher callback;

    public ImageLoadListener(CallbackDispatcher callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoadFailed(GlideException exception, Object model, Target target) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
    }

    @Override
    public final void onResourceReady(Object resource, Object model, Target target, DataSource dataSource) {
        // The resource is cast to Drawable, so a load that yields any other type throws
        // ClassCastException.
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        CallbackDispatcher callback = this.callback;
        // A null callback is allowed, and the drawable is then dropped.
        if (callback != null) {
            callback.invoke(drawable);
        }

    }
}
