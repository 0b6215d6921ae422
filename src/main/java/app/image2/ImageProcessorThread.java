/*
 * Worker thread that takes ImageLoadTasks from the shared queue, fetches each URL's file through
 * Glide's downloadOnly, decodes it according to the task type and posts the task to the main
 * thread with its result. For types 1, 2 and 3, decodeFile produces a small scaled bitmap, using
 * the first frame for GIFs. Type 4 gives full-size images cached in memory, with GIFs becoming an
 * AnimatedImage. Other types get a GifDrawableResource for GIFs or a memory-bounded RGB_565
 * bitmap. The queue and pendingRequests are shared with the other worker and the loader.
 */
package app.image2;

import crash.CrashReporter;

import report.LogMessage;
import report.ReportLogger;
import report.ReportSession;

import com.bumptech.glide.request.FutureTarget;

import cache.MemoryCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ImageProcessorThread extends Thread {
    public final Context context;
    public final ConcurrentLinkedQueue requestQueue;
    public final HashMap pendingRequests;
    public final int iconSize;
    public final MemoryCache memoryCache;
    public final Handler mainHandler;
    public final int targetSize;

    /**
     * Derives pixel bounds from density: at density 2.0, iconSize is 96 px and targetSize is 320
     * px.
     */
    public ImageProcessorThread(Context context, HashMap pendingRequests, ConcurrentLinkedQueue requestQueue, MemoryCache memoryCache) {
        this.context = context.getApplicationContext();
        float density = context.getResources().getDisplayMetrics().density;
        this.iconSize = (int) (48.0f * density);
        this.targetSize = (int) (density * 160.0f);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingRequests = pendingRequests;
        this.requestQueue = requestQueue;
        this.memoryCache = memoryCache;
    }

    /**
     * Returns null when no bitmap could be decoded; IOException from opening or reading the file
     * propagates to run, which reports it.
     */
    public final ImageItem decodeFile(ImageLoadTask imageLoadTask, File file) throws IOException {
        int type = imageLoadTask.type;
        String key = imageLoadTask.key;
        String url = imageLoadTask.url;
        if (type != 1 && type != 2 && type != 3) {
            if (url.endsWith(".gif")) {
                if (type == 4) {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    GifDecoder gifDecoder = new GifDecoder();
                    // read stops after the first image, and the explicit readFrames call then
                    // decodes the remaining frames from the same stream.
                    gifDecoder.read(fileInputStream);
                    gifDecoder.readFrames();
                    try {
                        gifDecoder.input.close();
                    } catch (Exception ignored) {
                    }
                    gifDecoder.sourceUrl = url;
                    AnimatedImage gifImage = new AnimatedImage(gifDecoder, key);
                    this.memoryCache.put(url, gifImage);
                    return gifImage;
                }
                // This result is not put in the memory cache, unlike the type 4 results.
                return new GifDrawableResource(new pl.droidsonroids.gif.GifDrawable(file), key);
            } else if (type == 4) {
                InputStream stream = new FileInputStream(file);
                Bitmap decoded = BitmapFactory.decodeStream(stream);
                stream.close();
                BitmapImage bitmapImage = new BitmapImage(decoded, type, key);
                this.memoryCache.put(url, bitmapImage);
                return bitmapImage;
            } else {
                InputStream boundsStream = new FileInputStream(file);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(boundsStream, null, options);
                boundsStream.close();
                // Estimates size at 2 bytes per RGB_565 pixel against a 20,000,000-byte budget;
                // sampleSize is the smallest power of two, at least 2, whose square reaches the
                // ratio. An 8000×6000 image gives 96,000,000 bytes, ratio 4 and sampleSize 2, so
                // it decodes at 4000×3000.
                long byteCount = options.outWidth * options.outHeight * 2;
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                if (byteCount > 20000000L) {
                    int ratio = (int) (byteCount / 20000000L);
                    int sampleSize = 2;
                    while (sampleSize * sampleSize < ratio) {
                        sampleSize *= 2;
                    }
                    decodeOptions.inSampleSize = sampleSize;
                }
                InputStream decodeStream = new FileInputStream(file);
                Bitmap decoded = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
                decodeStream.close();
                // A failed decode is reported with the URL and returns null, so the task is posted
                // with no result.
                if (decoded == null) {
                    CrashReporter crashReporter = CrashReporter.getInstance();
                    crashReporter.setCustomKey("url", url);
                    crashReporter.recordException(new Exception("decode error, bitmap is null."));
                    return null;
                }
                return new BitmapImage(decoded, type, key);
            }
        }
        Bitmap bitmap = null;
        if (url.endsWith("gif")) {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                GifDecoder gifDecoder = new GifDecoder();
                // Only a successful GIF parse supplies the first frame; otherwise the file falls
                // through to BitmapFactory.
                if (gifDecoder.read(fileInputStream) == 0) {
                    bitmap = gifDecoder.getFrame(0);
                }
            } finally {
                fileInputStream.close();
            }
        }
        if (bitmap == null) {
            InputStream boundsStream = new FileInputStream(file);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(boundsStream, null, options);
            boundsStream.close();
            // The larger ratio sets the subsampling: 1000×600 against a 96 px bound gives max(10,
            // 6) = 10, which BitmapFactory rounds down to a power of two; images smaller than the
            // bound give 0, which it treats as 1.
            int boundSize = type == 3 ? this.targetSize : this.iconSize;
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            decodeOptions.inSampleSize = Math.max(options.outWidth / boundSize, options.outHeight / boundSize);
            InputStream decodeStream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
            decodeStream.close();
        }
        if (bitmap != null) {
            if (type != 3) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float widthF = width;
                float heightF = height;
                // Choosing the larger factor makes the shorter side 150 px: 600×300 gives
                // max(0.25, 0.5) = 0.5 and becomes 300×150; factors of 1 or more leave the bitmap
                // unscaled.
                float max = Math.max(150f / widthF, 150f / heightF);
                // very tall or very wide images are cropped to a centered square
                if ((height > width && heightF / widthF >= 2.5d) || (width > height && widthF / heightF >= 7.0f)) {
                    int x;
                    int y;
                    if (width >= height) {
                        x = (width - height) / 2;
                        y = 0;
                    } else {
                        y = (height - width) / 2;
                        height = width;
                        x = 0;
                    }
                    Matrix matrix = max < 1.0f ? new Matrix() : null;
                    if (matrix != null) {
                        matrix.setScale(max, max);
                    }
                    bitmap = Bitmap.createBitmap(bitmap, x, y, height, height, matrix, true);
                } else if (max < 1.0f) {
                    Matrix matrix = new Matrix();
                    matrix.setScale(max, max);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
            }
            BitmapImage bitmapImage = new BitmapImage(bitmap, type, key);
            // Only types 1 and 2 are cached here; type 3 results are decoded again on each
            // request.
            if (type == 1 || type == 2) {
                this.memoryCache.put(url, bitmapImage);
            }
            return bitmapImage;
        }
        return null;
    }

    @Override
    public final void run() {
        while (true) {
            ImageLoadTask imageLoadTask;
            long sleepTime;
            boolean idle;
            // Peek and poll happen under the queue's lock, so the two workers cannot both take the
            // same head task.
            synchronized (this.requestQueue) {
                imageLoadTask = (ImageLoadTask) this.requestQueue.peek();
                sleepTime = 50;
                if (imageLoadTask != null) {
                    long waitTime = 0 - System.currentTimeMillis();
                    // A cancelled task at the head is dropped without a callback, and the thread
                    // then sleeps before looking again.
                    if (imageLoadTask.cancelled) {
                        this.requestQueue.poll();
                        idle = true;
                    } else if (waitTime <= 0) {
                        imageLoadTask = (ImageLoadTask) this.requestQueue.poll();
                        idle = false;
                    } else {
                        sleepTime = Math.max(50L, waitTime);
                        idle = true;
                    }
                } else {
                    idle = true;
                }
            }
            // Idle workers sleep 50 ms between checks; interrupts are ignored, so the loop never
            // exits.
            if (idle) {
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ignored) {
                }
                continue;
            }
            try {
                RequestBuilder requestBuilder = Glide.with(this.context).downloadOnly().load(imageLoadTask.url);
                requestBuilder.getClass();
                // Waits on this thread for the file, delivered without a hop to another executor.
                FutureTarget futureTarget = requestBuilder.submit();
                // Blocks until the download completes; a failure here jumps to the outer catch,
                // which reports it and clears the tag without posting the task.
                File file = (File) futureTarget.get();
                // A task cancelled during the download is still posted to the main thread, but its
                // result is left unset.
                if (!imageLoadTask.cancelled) {
                    int type = imageLoadTask.type;
                    ImageItem imageItem = null;
                    // The cache is checked again because another request for the same URL may have
                    // filled it during the download.
                    if (type == 1 || type == 2 || type == 4) {
                        imageItem = (ImageItem) this.memoryCache.get(imageLoadTask.url);
                    }
                    if (imageItem == null) {
                        try {
                            imageItem = decodeFile(imageLoadTask, file);
                        } catch (Exception | OutOfMemoryError e) {
                            e.printStackTrace();
                            CrashReporter crashReporter = CrashReporter.getInstance();
                            String message = e.getMessage() + "[" + imageLoadTask.url + "]";
                            ReportSession reportContext = crashReporter.session;
                            long elapsed = System.currentTimeMillis() - reportContext.startTime;
                            ReportLogger logger = reportContext.logger;
                            LogMessage logEvent = new LogMessage(logger, elapsed, message);
                            logger.worker.submit(logEvent);
                        }
                    }
                    imageLoadTask.result = imageItem;
                }
                // The tag is removed after posting; until then, load ignores new tasks with the
                // same tag.
                this.mainHandler.post(imageLoadTask);
                synchronized (this.pendingRequests) {
                    this.pendingRequests.remove(imageLoadTask.tag);
                }
            } catch (Exception e) {
                CrashReporter crashReporter = CrashReporter.getInstance();
                crashReporter.setCustomKey("url", imageLoadTask.url);
                crashReporter.recordException(e);
                synchronized (this.pendingRequests) {
                    this.pendingRequests.remove(imageLoadTask.tag);
                }
            }
        }
    }
}
