// Stand-in for the outside service Firebase Performance Monitoring: a custom trace, kept in this
// process; nothing is sent.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A trace: its name (w), counters by name (x), sessions (z), subtraces (A), start (D) and end
 * (E, null while it runs).
 */
public final class Trace {
    public final String w;
    public final Map<String, Counter> x = new ConcurrentHashMap<>();
    private final Map<String, String> attributes = new ConcurrentHashMap<>();
    public final List<PerfSession> z = Collections.synchronizedList(new ArrayList<PerfSession>());
    public final ArrayList<Trace> A = new ArrayList<>();
    public Timer D;
    public Timer E;

    public Trace(String name) {
        this.w = name;
    }

    /** A copy of the trace's custom attributes. */
    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
