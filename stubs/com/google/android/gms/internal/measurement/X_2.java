// Stand-in for the outside service Firebase Analytics (its log-event operation): the event goes
// to the in-process client, nowhere else.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Logs one event through the client when run. */
public final class X_2 implements Runnable {
    public final e0_2 client;
    /** Where the event comes from; null for the app itself. */
    public final String origin;
    public final String name;
    public final Bundle params;
    /** Whether the event was logged on the app's behalf by the SDK. */
    public final boolean automatic;

    public X_2(e0_2 client, String origin, String name, Bundle params, boolean automatic) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.automatic = automatic;
    }

    @Override
    public void run() {
        client.record(name, params);
    }
}
