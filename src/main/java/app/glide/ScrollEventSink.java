package app.glide;

import android.util.Log;

/** Where the network layer reports what went wrong with a call; by default, the Android log. */
public interface ScrollEventSink {
    default void log(String message) {
        Log.w("Sylelin", message);
    }
}
