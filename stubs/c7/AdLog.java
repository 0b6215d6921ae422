// Stand-in for the outside service Google Mobile Ads: its internal logger, under the name the
// app's code uses. Messages go to the Android log.
package c7;

import android.util.Log;

/** Writes the ads SDK's messages to the log. */
public final class AdLog {
    private AdLog() {
    }

    /** Logs an error message with its cause. */
    public static void log(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
