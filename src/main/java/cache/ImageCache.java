package cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;

import okio.ByteString;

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

    /** The cached file of url (named by the md5 of the url) in keepDir or otherDir, or null. */
    public File find(String url) {
        String name = ByteString.encodeUtf8(url).md5().hex();
        for (File dir : new File[]{keepDir, otherDir}) {
            if (dir != null) {
                File file = new File(dir, name);
                if (file.isFile()) {
                    return file;
                }
            }
        }
        return null;
    }

    /** Copies in to the cache file of url in otherDir, through one of the pooled buffers. */
    public void store(InputStream in, String url) throws IOException {
        byte[] buffer = bufferPool != null ? bufferPool.poll() : null;
        if (buffer == null) {
            buffer = new byte[4096];
        }
        File file = new File(otherDir, ByteString.encodeUtf8(url).md5().hex());
        try (OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            if (bufferPool != null) {
                bufferPool.offer(buffer);
            }
        }
    }
}
