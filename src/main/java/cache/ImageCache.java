package cache;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * The app's image file cache under the cache directory: keepDir holds images kept for days,
 * otherDir those kept for hours, and bufferPool the reusable read buffers. The application sets
 * it up and prunes it at start.
 */
public final class ImageCache {
    public static final ImageCache instance = new ImageCache();

    public File keepDir;
    public File otherDir;
    public ArrayBlockingQueue<byte[]> bufferPool;

    private ImageCache() {
    }
}
