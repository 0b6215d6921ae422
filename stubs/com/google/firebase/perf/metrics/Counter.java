// Stand-in for the outside service Firebase Performance Monitoring: a named counter of a trace,
// kept in this process.
package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

/** A counter: its name (t) and count (u). */
public final class Counter {
    public final String t;
    public final AtomicLong u = new AtomicLong();

    public Counter(String name) {
        this.t = name;
    }
}
