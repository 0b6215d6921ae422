package report;

import android.util.Log;

/**
 * Stand-in for one line of the crash-reporting service's log: written to the Android log with its
 * time since the session started.
 */
public final class LogMessage implements Runnable {
    public final ReportLogger logger;
    public final long timestamp;
    public final String message;

    public LogMessage(ReportLogger logger, long timestamp, String message) {
        this.logger = logger;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        Log.i("CrashReporter", timestamp + "ms " + message);
    }
}
