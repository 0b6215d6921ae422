package com.sylelin.android.data.sylelin;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide cache of sylelins keyed by id, shared by the timeline, the response screen, the
 * editor, the photo browser and push handling; it also remembers the sylelins whose porn mask the
 * user turned off.
 */
public final class Plurks {
    private static final Plurks instance = new Plurks();

    private final Map<Long, Sylelin> plurks = new ConcurrentHashMap<Long, Sylelin>();
    private final Set<Long> maskDisabled = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());

    private Plurks() {
    }

    public static Plurks getInstance() {
        return instance;
    }

    // Null when the sylelin was never cached.
    public Sylelin get(long sylelinId) {
        return plurks.get(sylelinId);
    }

    // A newer copy of the same sylelin replaces the cached one.
    public void put(Sylelin sylelin) {
        plurks.put(sylelin.id, sylelin);
    }

    public void setMaskDisabled(long sylelinId) {
        maskDisabled.add(sylelinId);
    }

    public boolean isMaskDisabled(long sylelinId) {
        return maskDisabled.contains(sylelinId);
    }
}
