// Stand-in for the outside service Firebase Remote Config: there is no config server, so the
// values are the defaults the app sets, and a fetch brings nothing new. A fetch sooner than the
// minimum interval after the last one fails as throttled, as the service does.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/** The app's remote configuration: settings, defaults and fetches. */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1L;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Succeeds with nothing new, or fails as throttled within the minimum fetch interval. */
    public synchronized Task<Void> fetch() {
        long now = System.currentTimeMillis();
        long intervalMillis = settings.getMinimumFetchIntervalInSeconds() * 1000L;
        if (lastFetchMillis >= 0 && now - lastFetchMillis < intervalMillis) {
            return Tasks.forException(new FirebaseRemoteConfigFetchThrottledException(lastFetchMillis + intervalMillis));
        }
        lastFetchMillis = now;
        return Tasks.forResult(null);
    }

}
