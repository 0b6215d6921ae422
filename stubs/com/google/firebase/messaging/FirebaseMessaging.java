// Stand-in for the outside service Firebase Cloud Messaging: there is no push server, so the
// token is one made in this process (the same for the whole run) and no message ever arrives
// from outside.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** The push token source; c() and e() are the names the app's older code calls. */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** Whether the app lets the token be fetched on its own at start. */
    public final AutoInit autoInit = new AutoInit();
    private final String token = "standin-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Same as getInstance(). */
    public static FirebaseMessaging c() {
        return getInstance();
    }

    /** The push token, waiting for it where needed. */
    public String a() {
        return token;
    }

    /** The push token, as a task that has finished. */
    public Task<String> getToken() {
        return Tasks.forResult(a());
    }

    /** Same as getToken(). */
    public Task<String> e() {
        return getToken();
    }

    /** The auto-init setting. */
    public static final class AutoInit {
        private volatile boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
