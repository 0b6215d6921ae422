package tasks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.storage.LoadEmoticonRunnable;
import kotlin.jvm.functions.Function1;

/**
 * Loads an image from url into an image view when run, as LoadEmoticonRunnable does (posted to
 * the view's queue, the load starts once the view is laid out), and hands the loaded drawable to
 * onLoaded. kind 1 is an emoticon cell, which keeps the whole image inside the view.
 */
public final class UrlLoadTask implements Runnable, RequestListener<Drawable> {
    private final LoadEmoticonRunnable load;
    private final Function1 onLoaded;

    public UrlLoadTask(ImageView imageView, String url, Function1 onLoaded, int kind) {
        this.load = new LoadEmoticonRunnable(imageView, url, this, kind);
        this.onLoaded = onLoaded;
    }

    @Override
    public void run() {
        load.run();
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The view keeps its placeholder; Glide handles the failure.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        onLoaded.invoke(resource);
        // false lets Glide put the drawable into the view as usual.
        return false;
    }
}
