/*
 * Loads a user avatar into one ImageView as a circle, showing a placeholder until a bitmap
 * arrives. load first checks a process-wide LruCache keyed by URL and otherwise queues a request
 * on the shared app.image2.ImageLoader; onResponse draws the result only if it is still for the
 * latest URL, then caches it. Each instance tags its requests with its own object, so a new load
 * cancels only that instance's earlier request.
 */
package app.editor.input2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.widget.ImageView;

import app.drawable.CircleBitmapDrawable;

import app.image2.BitmapImage;
import app.image2.ImageItem;
import app.image2.ImageLoadTask;
import app.image2.ResponseListener;

import com.sylelin.android.R;

public final class ImageLoader implements ResponseListener {
    /**
     * Static and shared by every instance; with the default entry sizing it holds up to 50 bitmaps
     * and evicts the least recently used.
     */
    public static final LruCache bitmapCache = new LruCache(50);
    public String pendingUrl;
    public final ImageView imageView;
    public final Object requestTag;
    public final CircleBitmapDrawable placeholderDrawable;
    public final app.image2.ImageLoader requestQueue;
    /**
     * Governs only whether onResponse stores a fetched bitmap; cache reads in load happen either
     * way.
     */
    public boolean shouldCache = true;
    public ImageLoadListener loadListener = null;

    public ImageLoader(ImageView imageView) {
        Object object = new Object();
        this.requestTag = object;
        this.imageView = imageView;
        Context context = imageView.getContext();

        Drawable placeholder = context.getDrawable(R.drawable.placeholder_avatar_72);
        Bitmap bitmap = ((BitmapDrawable) placeholder).getBitmap();
        CircleBitmapDrawable circleDrawable = new CircleBitmapDrawable(bitmap, 16777215);
        this.placeholderDrawable = circleDrawable;

        imageView.setImageDrawable(circleDrawable);
        this.requestQueue = app.image2.ImageLoader.getInstance(context);
    }

    public final void load(String url, boolean cache) {

        Object tag = this.requestTag;
        CircleBitmapDrawable placeholder = this.placeholderDrawable;
        ImageView target = this.imageView;
        app.image2.ImageLoader queue = this.requestQueue;

        // An empty URL also clears pendingUrl, so a late response for the previous URL no longer
        // matches and is dropped.
        if (url == null || url.isEmpty()) {
            this.pendingUrl = "";
            queue.cancel(tag);
            target.setImageDrawable(placeholder);
            return;
        }

        queue.cancel(tag);
        this.pendingUrl = url;
        this.shouldCache = cache;

        Bitmap cachedBitmap = (Bitmap) bitmapCache.get(url);
        if (cachedBitmap == null) {
            target.setImageDrawable(placeholder);
            ImageLoadTask task = new ImageLoadTask(url, this, 5, tag);
            queue.load(task);
        } else {
            target.setImageDrawable(new CircleBitmapDrawable(cachedBitmap, -1));
            ImageLoadListener listener = this.loadListener;
            if (listener != null) {
                listener.onImageLoaded(cachedBitmap);
            }
        }

    }

    @Override
    public final void onResponse(ImageItem item, String str) {
        // A response for any URL other than the one last requested is ignored, which keeps an
        // older, slower download from overwriting a newer avatar.
        if (str.equals(this.pendingUrl) && (item instanceof BitmapImage)) {
            BitmapImage bitmapImage = (BitmapImage) item;
            CircleBitmapDrawable circularDrawable = new CircleBitmapDrawable(bitmapImage.bitmap, -1);
            this.imageView.setImageDrawable(circularDrawable);
            ImageLoadListener listener = this.loadListener;
            Bitmap bitmap = bitmapImage.bitmap;
            if (listener != null) {
                listener.onImageLoaded(bitmap);
            }
            if (this.shouldCache) {
                bitmapCache.put(this.pendingUrl, bitmap);
            }
        }
    }
}
