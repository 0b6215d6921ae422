/*
 * Keeps one shared FirebaseAnalytics instance, built in the static initializer, and sends events
 * through it. The instance is created at most once, using double-checked locking on
 * AnalyticsHolder.lock, and is stored in AnalyticsHolder.instance so other code can reuse it. Each
 * logging method builds a Bundle of parameters and passes the event name and bundle, wrapped in an
 * X_2, to firebaseAnalytics.a.b.
 */
package app.analytics;

import events.AnalyticsHolder;
import events.EventBuilder;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AnalyticsHelper {
    public static final FirebaseAnalytics firebaseAnalytics;

    static {
        // Lazily create the shared analytics instance once, guarded by the holder's lock
        if (AnalyticsHolder.instance == null) {
            synchronized (AnalyticsHolder.lock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (AnalyticsHolder.instance == null) {
                    FirebaseApp app = FirebaseApp.getInstance();
                    app.a();
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext);
                }
            }
        }
        FirebaseAnalytics instance = AnalyticsHolder.instance;
        // If the holder is still null here, class initialization fails instead of leaving
        // firebaseAnalytics null.
        Intrinsics.checkNotNull(instance);
        firebaseAnalytics = instance;
    }

    public static void logScreenView(String screenName, String screenClass) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        // A null screenClass leaves the key out, so only screen_name is sent.
        if (screenClass != null) {
            bundle.putString("screen_class", screenClass);
        }
        firebaseAnalytics.a.b(new X_2(firebaseAnalytics.a, null, "screen_view", bundle, false));
    }

    public static void logEvent(String name, Bundle bundle) {
        Objects.toString(bundle);
        e0_2 client = firebaseAnalytics.a;
        client.b(new X_2(client, null, name, bundle, false));
    }

    public static void logEventWith(Function1 block, String name) {
        EventBuilder eventBuilder = new EventBuilder();
        block.invoke(eventBuilder);
        Objects.toString(eventBuilder.bundle);
        FirebaseAnalytics analytics = firebaseAnalytics;
        EventBuilder paramsBuilder = new EventBuilder();
        block.invoke(paramsBuilder);
        // block is run on two separate builders, and the bundle sent is the one filled by the
        // second run.
        analytics.a.b(new X_2(analytics.a, null, name, paramsBuilder.bundle, false));
    }
}
