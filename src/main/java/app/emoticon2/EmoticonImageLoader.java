/*
 * Loads one emoticon image through the shared ImageLoader and keeps the resulting drawable. load
 * stores the listener and submits the task; onResponse builds the drawable and passes imageSize to
 * listener.onLoadComplete.
 */
package app.emoticon2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.drawable.AnimatedFrameDrawable;
import app.image2.ImageItem;
import app.image2.ImageLoadTask;
import app.image2.ImageLoader;
import app.image2.ResponseListener;

public final class EmoticonImageLoader implements ResponseListener {
    public final Context context;
    public final int imageSize;
    public OnEmoticonLoadListener listener;

    public Drawable drawable = null;
    public boolean loadingPlaceholder = false;
    public boolean fadeIn = true;

    public EmoticonImageLoader(Context context, int size) {
        this.context = context;
        this.imageSize = size;
    }


    @Override
    public final void onResponse(ImageItem response, String url) {
        this.drawable = response.createDrawable(this.context);
        // Animated images are left visible but stopped on their first frame, so they show a still
        // picture until something starts them.
        if (this.drawable instanceof AnimatedFrameDrawable) {
            AnimatedFrameDrawable d = (AnimatedFrameDrawable) this.drawable;
            d.visible = true;
            d.running = false;
            d.frameIndex = 0;
            d.invalidateSelf();
        }

        if (this.listener != null) {
            listener.onLoadComplete(imageSize);
        }
    }

    /**
     * Replaces drawable with a resource image without notifying the listener.
     */
    public final void setDrawableRes(int resId) {
        this.drawable = this.context.getDrawable(resId);
    }

    public final void load(String url, OnEmoticonLoadListener listener) {
        // The listener is stored before the task is submitted, so a response already sees it.
        this.listener = listener;
        ImageLoadTask task = new ImageLoadTask(url, this, 4, new Object());
        ImageLoader.getInstance(this.context).load(task);
    }
}
