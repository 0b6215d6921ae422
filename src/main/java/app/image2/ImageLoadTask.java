package app.image2;

/**
 * One image request of the ImageLoader: the url, how to decode it (type 1 to 6), a tag that
 * identifies the request for cancelling, and, once loaded, the result. Run on the main thread, it
 * hands the result to the listener unless the request was cancelled.
 */
public final class ImageLoadTask implements Runnable {
    public final String url;
    /** The key the decoded item carries; the url. */
    public final String key;
    public final ResponseListener listener;
    public final int type;
    public final Object tag;
    public ImageItem result;
    public volatile boolean cancelled;

    public ImageLoadTask(String url, ResponseListener listener, int type, Object tag) {
        this.url = url;
        this.key = url;
        this.listener = listener;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (!this.cancelled && this.listener != null) {
            this.listener.onResponse(this.result, this.url);
        }
    }
}
