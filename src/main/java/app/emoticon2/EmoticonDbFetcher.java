/*
 * Starts the shared emoticon collector job when needed, then runs the database load on the
 * fetcher's own background thread. kind and payload record the caller: 0 with any object, or 1
 * with an EmoticonPicker.
 */
package app.emoticon2;

import android.os.Handler;
import android.os.HandlerThread;

import app.common.EmoticonCollector;
import app.common.KoinAccess;
import actions.DelayedAction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

public final class EmoticonDbFetcher {
    public final boolean threaded;
    public final Handler handler;
    public List pending;
    public LinkedHashMap cache;
    public int kind;
    public Object payload;

    /**
     * Every instance starts its own HandlerThread, and handler runs on that thread's looper, so
     * each fetcher owns one live thread.
     */
    public EmoticonDbFetcher(boolean threaded) {
        this.threaded = threaded;
        this.pending = new ArrayList();
        this.cache = new LinkedHashMap();
        HandlerThread thread = new HandlerThread("FetchEmoticonDb");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    /**
     * kind and payload are assigned after this(true) has already started the thread.
     */
    public EmoticonDbFetcher(int kind, Object payload) {
        this(true);
        this.kind = kind;
        this.payload = payload;
    }

    public EmoticonDbFetcher(EmoticonPicker picker) {
        this(false);
        this.kind = 1;
        this.payload = picker;
    }

    public final void fetchEmoticons() {
        // Start the background collector only when it is not running yet
        if (!KoinAccess.isKoinStarted()) {
            KoinAccess.koinApp = BuildersKt.launch(GlobalScope.INSTANCE, null, null, new EmoticonCollector(2, null), 3);
        }

        // The load is posted to the background handler, so fetchEmoticons returns before it runs.
        DelayedAction doLoad = new DelayedAction(1, this);
        this.handler.post(doLoad);
    }
}
