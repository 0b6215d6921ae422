package cache;

import androidx.collection.LruCache;

import app.image2.ImageItem;

/**
 * The image loader's memory cache of decoded images, keyed by url and measured in KB: maxSizeKb is
 * the budget, and each image counts its byte size (at least 1 KB). When the budget is passed the
 * least recently used images are dropped.
 */
public final class MemoryCache extends LruCache<String, ImageItem> {
    /** The loader's slot in the minifier's shared cache class; this class holds decoded images. */
    public final int kind;

    public MemoryCache(int maxSizeKb, int kind) {
        super(maxSizeKb);
        this.kind = kind;
    }

    @Override
    protected int sizeOf(String key, ImageItem value) {
        return Math.max(1, value.getByteCount2() / 1024);
    }
}
