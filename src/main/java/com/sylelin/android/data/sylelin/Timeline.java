/*
 * Keeps one process-wide, sorted set of sylelins for the current timeline type and unread-only
 * filter, along with a list copy of that set for readers. Both add methods drop input whose type
 * or unread flag differs from the current ones, so results fetched for an earlier filter never mix
 * in. Switching either filter empties the set. After every change listPlurks is replaced by a
 * fresh ArrayList built from the set, so a list returned earlier by getTimeline keeps its old
 * contents.
 */
package com.sylelin.android.data.sylelin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Timeline {

    /**
     * Timeline type codes; add compares its timelineType argument against currTimelineType using
     * these values.
     */
    public static final int TIMELINE_ALL = 0;
    public static final int TIMELINE_USER = 1;
    public static final int TIMELINE_RESPONDED = 2;
    public static final int TIMELINE_PRIVATE = 3;
    public static final int TIMELINE_LIKED = 4;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile Timeline instance = null;

    private int currTimelineType = TIMELINE_ALL;
    private boolean currUnreadOnly = false;

    /**
     * The TreeSet sorts and matches plurks only through SylelinComparator, so contains and remove
     * find any sylelin the comparator ranks equal.
     */
    private Set<Sylelin> plurks = Collections.synchronizedSet(new TreeSet<Sylelin>(new SylelinComparator()));
    /**
     * Copy of plurks in comparator order, rebuilt after each change rather than edited in place.
     */
    private List<Sylelin> listPlurks = new ArrayList<Sylelin>();

    private Timeline() {
    }

    public synchronized void switchTimelineType(int newTimelineType) {
        currTimelineType = newTimelineType;
        clear();
    }

    public int getTimelineType() {
        return currTimelineType;
    }

    public synchronized void switchUnreadOnly(boolean isUnreadOnly) {
        currUnreadOnly = isUnreadOnly;
        clear();
    }

    public boolean isUnreadOnly() {
        return currUnreadOnly;
    }

    public synchronized List<Sylelin> getTimeline() {
        if (listPlurks == null) {
            listPlurks = new ArrayList<Sylelin>();
        }
        return listPlurks;
    }

    public void clear() {
        plurks.clear();
        // Assigns a new empty list instead of clearing the old one, so lists already handed out
        // keep their entries.
        listPlurks = new ArrayList<Sylelin>(plurks);
    }

    public synchronized void add(Set<Sylelin> plurks, int timelineType, boolean unreadOnly) {
        // For example, a batch fetched for TIMELINE_USER (1) that arrives after a switch to
        // TIMELINE_LIKED (4) is ignored, as is one fetched with the other unread flag.
        if ((timelineType != getTimelineType()) || (unreadOnly != isUnreadOnly())) {
            return;
        }

        Iterator<Sylelin> it = plurks.iterator();
        while(it.hasNext()) {
            Sylelin sylelin = it.next();
            if (sylelin == null) {
                continue;
            }
            // A set never replaces an element that is already present, so the old entry is removed
            // first to keep the newer Sylelin object.
            if (this.plurks.contains(sylelin)) {
                this.plurks.remove(sylelin);
            }
            this.plurks.add(sylelin);
        }
        // Rebuilt once after the whole batch rather than once per element.
        listPlurks = new ArrayList<Sylelin>(this.plurks);
    }

    /**
     * Same filter check as the batch version, but a null sylelin is not skipped here.
     */
    public void add(Sylelin sylelin, int timelineType, boolean unreadOnly) {
        if ((timelineType != getTimelineType()) || (unreadOnly != isUnreadOnly())) {
            return;
        }

        if (plurks.contains(sylelin)) {
            plurks.remove(sylelin);
        }
        plurks.add(sylelin);
        listPlurks = new ArrayList<Sylelin>(plurks);
    }

    public void remove(Sylelin sylelin) {
        plurks.remove(sylelin);
        listPlurks = new ArrayList<Sylelin>(plurks);
    }

    /**
     * Double-checked locking takes the lock only while the instance has not yet been created.
     */
    public static Timeline getInstance() {
        if (instance == null) {
            synchronized (Timeline.class) {
                if (instance == null) {
                    instance = new Timeline();
                }
            }
        }
        return instance;
    }
}
