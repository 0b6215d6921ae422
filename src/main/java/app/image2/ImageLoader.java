/*
 * Process-wide entry point that hands image requests to a shared LoaderState. load answers from
 * the memory cache on the caller's thread for types 1, 2 and 4. Otherwise it registers the task by
 * tag in pendingRequests and queues it for the worker threads. cancel removes a pending task and
 * flags it cancelled.
 */
package app.image2;

import android.content.Context;

public final class ImageLoader {
    public static volatile ImageLoader instance;
    public LoaderState state;

    /**
     * Double-checked locking; the volatile field makes the fully built loader visible to other
     * threads. Only the first caller's context is used to create the state and start the workers.
     */
    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    ImageLoader imageLoader = new ImageLoader();
                    imageLoader.state = new LoaderState(context);
                    instance = imageLoader;
                }
            }
        }
        return instance;
    }

    public final void load(ImageLoadTask imageLoadTask) {
        LoaderState loaderState = this.state;
        synchronized (loaderState.pendingRequests) {
            // Returns early for a tag that is already pending, so a second task with the same tag
            // is dropped even if it differs.
            if (loaderState.pendingRequests.containsKey(imageLoadTask.tag)) {
                return;
            }
        }
        ImageItem imageItem = (ImageItem) loaderState.memoryCache.get(imageLoadTask.url);
        if (imageItem != null) {
            int type = imageLoadTask.type;
            // Type 3 and other types are never answered from this cache here, so they always go
            // through the queue.
            if (type == 1 || type == 2 || type == 4) {
                imageLoadTask.result = imageItem;
                imageLoadTask.run();
                return;
            }
        }
        // The tag is checked again under the lock because another thread may have registered it
        // after the first check.
        synchronized (loaderState.pendingRequests) {
            if (loaderState.pendingRequests.containsKey(imageLoadTask.tag)) {
                return;
            }
            loaderState.pendingRequests.put(imageLoadTask.tag, imageLoadTask);
        }
        loaderState.requestQueue.offer(imageLoadTask);
    }

    /** Drops every decoded image kept in memory (on sign-out); pending loads go on. */
    public final void clearMemoryCache() {
        this.state.memoryCache.evictAll();
    }

    public final void cancel(Object tag) {
        LoaderState loaderState = this.state;
        if (tag != null) {
            synchronized (loaderState.pendingRequests) {
                ImageLoadTask imageLoadTask = (ImageLoadTask) loaderState.pendingRequests.remove(tag);
                if (imageLoadTask != null) {
                    imageLoadTask.cancelled = true;
                }
            }
            return;
        }
        loaderState.getClass();
    }
}
