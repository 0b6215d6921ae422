/*
 * Holds the pieces shared by the loader: the memory cache, the tag-keyed pendingRequests map and
 * the request queue. The constructor starts two ImageProcessorThreads that use all three.
 */
package app.image2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cache.MemoryCache;
import app.editor.input2.Size;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class LoaderState {
    public static Size bitmapPool;
    public final MemoryCache memoryCache;
    public final HashMap pendingRequests = new HashMap();
    public final ConcurrentLinkedQueue requestQueue = new ConcurrentLinkedQueue();
    public final ImageProcessorThread[] dispatcherThreads;

    public LoaderState(Context context) {
        Context applicationContext = context.getApplicationContext();
        float density = applicationContext.getResources().getDisplayMetrics().density;
        Runtime runtime = Runtime.getRuntime();
        int maxMemoryKb = (int) (runtime.maxMemory() / 1024);
        DisplayMetrics displayMetrics = applicationContext.getResources().getDisplayMetrics();
        // Cache size in KB is five screens at 4 bytes per pixel, capped at a third of the heap. A
        // 1080×1920 screen gives 8100 KB × 5 = 40500 KB, below the cap of 87381 KB for a 256 MB
        // heap.
        int screenCacheKb = displayMetrics.widthPixels * displayMetrics.heightPixels * 4 / 1024 * 5;
        int cacheSize = screenCacheKb > maxMemoryKb / 3 ? maxMemoryKb / 3 : screenCacheKb;
        this.memoryCache = new MemoryCache(cacheSize, 1);
        DisplayMetrics windowMetrics = new DisplayMetrics();
        ((WindowManager) applicationContext.getSystemService("window")).getDefaultDisplay().getMetrics(windowMetrics);
        // Static, so each new LoaderState overwrites it: window width minus 50 dp by 64 dp, which
        // at density 2 on a 1080 px wide window is 980×128.
        bitmapPool = new Size((int) (windowMetrics.widthPixels - (50.0f * density)), (int) (density * 64.0f));
        this.dispatcherThreads = new ImageProcessorThread[2];
        for (int index = 0; index < this.dispatcherThreads.length; index++) {
            ImageProcessorThread imageProcessorThread = new ImageProcessorThread(applicationContext, this.pendingRequests, this.requestQueue, this.memoryCache);
            imageProcessorThread.setName("ImageProcessorThread " + String.valueOf(index));
            this.dispatcherThreads[index] = imageProcessorThread;
            imageProcessorThread.start();
        }
    }
}
