package events;

import android.os.Bundle;

/**
 * The parameters of one analytics event, filled by a logEvent block and logged as bundle.
 */
public final class EventBuilder {
    public final Bundle bundle = new Bundle();

    public void put(String key, String value) {
        this.bundle.putString(key, value);
    }

    // The logEvent blocks name the same two calls in several ways.
    public void putString(String key, String value) {
        put(key, value);
    }

    public void addParam(String key, String value) {
        put(key, value);
    }

    public void b(String key, String value) {
        put(key, value);
    }

    /** When the event happened, in milliseconds since the epoch. */
    public void setTimestamp(long millis) {
        this.bundle.putLong("timestamp", millis);
    }

    public void putTimestamp(long millis) {
        setTimestamp(millis);
    }

    public void a(long millis) {
        setTimestamp(millis);
    }
}
