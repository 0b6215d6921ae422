package app.flow5;

import Bd.w0_2;

import app.flow.FlowHolder;
import app.profile.model.SylelinEntity;
import app.profile.model.SylelinResultEntity;
import app.sylelin.action.ContactService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The timelines' in-memory cache: every loaded sylelin by id, the sylelins of each timeline type
 * (an Integer key) in a state flow, the last result of each timeline type and the next offset of
 * each user's timeline. The loaders fetch through service on dispatcher and write their results
 * here; the timeline view models read them back.
 */
public final class CacheStore implements ChannelRepository {
    public final ContactService service;
    public final CoroutineDispatcher dispatcher;
    public final Map plurks = new ConcurrentHashMap();
    public final Map offsets = new ConcurrentHashMap();
    public final Map results = new ConcurrentHashMap();
    // Map of timeline type to Boolean.TRUE once loading more of it brought nothing new (the load-more
    // collector writes it); a type without an entry may load more.
    public final Map endReached = new ConcurrentHashMap();
    // Map of timeline type to its sylelins; every write replaces the whole map.
    public final w0_2 stateFlow = new w0_2(new LinkedHashMap());
    public final w0_2 timelineItems = stateFlow;
    public final w0_2 sections = stateFlow;
    public final FlowHolder timelineItemsFlow = new FlowHolder(stateFlow);

    public CacheStore(ContactService service) {
        this.service = service;
        this.dispatcher = Dispatchers.getIO();
    }

    /**
     * Keeps the result of one timeline type (a page loaded further down), caches its sylelins by id
     * and adds those the timeline does not show yet at its end.
     */
    public final void putResult(int type, SylelinResultEntity result) {
        results.put(type, result);
        if (result.listPlurks != null) {
            for (Object item : result.listPlurks) {
                SylelinEntity sylelin = (SylelinEntity) item;
                plurks.put(sylelin.id, sylelin);
            }
            while (true) {
                Map current = (Map) stateFlow.getValue();
                Map next = new LinkedHashMap(current);
                List shown = (List) current.get(type);
                List list = shown != null ? new ArrayList(shown) : new ArrayList();
                for (Object item : result.listPlurks) {
                    boolean present = false;
                    for (Object old : list) {
                        present |= ((SylelinEntity) old).id == ((SylelinEntity) item).id;
                    }
                    if (!present) {
                        list.add(item);
                    }
                }
                next.put(type, list);
                if (stateFlow.compareAndSet(current, next)) {
                    return;
                }
            }
        }
    }

    /** Replaces the cached copy of a sylelin, by id, wherever it is held. */
    public final void update(SylelinEntity sylelin) {
        if (plurks.containsKey(sylelin.id)) {
            plurks.put(sylelin.id, sylelin);
        }
        while (true) {
            Map current = (Map) stateFlow.getValue();
            Map next = new LinkedHashMap();
            for (Object entry : current.entrySet()) {
                Map.Entry timeline = (Map.Entry) entry;
                List list = new ArrayList((List) timeline.getValue());
                for (int i = 0; i < list.size(); i++) {
                    if (((SylelinEntity) list.get(i)).id == sylelin.id) {
                        list.set(i, sylelin);
                    }
                }
                next.put(timeline.getKey(), list);
            }
            if (stateFlow.compareAndSet(current, next)) {
                return;
            }
        }
    }

    /** Drops the sylelins of these ids (deleted ones) from the cache and from every timeline. */
    public final void remove(java.util.Collection ids) {
        plurks.keySet().removeAll(ids);
        while (true) {
            Map current = (Map) stateFlow.getValue();
            Map next = new LinkedHashMap();
            for (Object entry : current.entrySet()) {
                List list = new ArrayList();
                for (Object item : (List) ((Map.Entry) entry).getValue()) {
                    if (!ids.contains(((SylelinEntity) item).id)) {
                        list.add(item);
                    }
                }
                next.put(((Map.Entry) entry).getKey(), list);
            }
            if (stateFlow.compareAndSet(current, next)) {
                return;
            }
        }
    }

    /** Puts a sylelin first in a timeline of sections, in place of an older copy of it. */
    public static void addToSection(Map sections, int type, SylelinEntity sylelin) {
        List current = (List) sections.get(type);
        List list = new ArrayList();
        list.add(sylelin);
        if (current != null) {
            for (Object item : current) {
                if (((SylelinEntity) item).id != sylelin.id) {
                    list.add(item);
                }
            }
        }
        sections.put(type, list);
    }

    /** Whether a sylelin is still unread for the user: unread and not the user's own. */
    public static boolean isUnread(long userId, SylelinEntity sylelin) {
        return sylelin.isUnread == 1 && sylelin.plurkerId != userId;
    }
}
