// Stand-in for the outside service Firebase Performance Monitoring: connections are not
// instrumented, so nothing about them leaves the process.
package com.google.firebase.perf.network;

import java.net.URLConnection;

/** Hands back URL connections for use. */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** The connection itself, which the caller uses as it is. */
    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
