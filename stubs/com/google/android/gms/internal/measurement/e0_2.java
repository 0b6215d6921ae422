// Stand-in for the outside service Firebase Analytics (its measurement client): it runs the
// operations it is given in this process and writes the events to the log; nothing is sent.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

/** The analytics client: runs operations (b) and logs the events they carry. */
public final class e0_2 {
    /** The app the events belong to. */
    public final String appId;

    public e0_2(String appId) {
        this.appId = appId;
    }

    /** Runs one analytics operation. */
    public void b(Runnable operation) {
        operation.run();
    }

    /** Records an event with its parameters in the log. */
    void record(String name, Bundle params) {
        Log.d("FirebaseAnalytics", appId + " event " + name + (params == null ? "" : " " + params));
    }
}
