package crash;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's crash-reporting service (Firebase Crashlytics, which Maven Central does not
 * serve): it writes each reported exception to the log instead of sending it.
 */
public final class CrashReporter {
    private static final CrashReporter instance = new CrashReporter();

    /** Values that go with the next reports, as Crashlytics' custom keys. */
    public final Map<String, String> customKeys = new ConcurrentHashMap<>();

    /** The session whose log goes with the reports. */
    public final report.ReportSession session = new report.ReportSession();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return instance;
    }

    public static CrashReporter get() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        Log.w("CrashReporter", "reported " + customKeys, throwable);
    }

    /** A line for the log that goes with the next reports (Crashlytics' log). */
    public void log(String message) {
        Log.i("CrashReporter", message);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, String.valueOf(value));
    }

    public void setKey(String key, String value) {
        setCustomKey(key, value);
    }

    // The app's code names the same call in several ways.
    public void record(Throwable throwable) {
        recordException(throwable);
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }

    public void logError(Throwable throwable) {
        recordException(throwable);
    }

    public void logException(Throwable throwable) {
        recordException(throwable);
    }

    public void reportException(Throwable throwable) {
        recordException(throwable);
    }
}
