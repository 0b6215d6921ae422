// Stand-in for the outside service Firebase Performance Monitoring: a performance session,
// kept in this process.
package com.google.firebase.perf.session;

import com.google.firebase.perf.util.Timer;

/** A session: its id (t) and when it began (u). */
public final class PerfSession {
    public final String t;
    public final Timer u;

    public PerfSession(String id) {
        this.t = id;
        this.u = new Timer();
    }
}
