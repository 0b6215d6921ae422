/*
 * Sends reaction subscription requests over the connection and records a sequence number for each
 * id in the settings cache. settings must be a ConcurrentCache. Its tagged holder supplies two
 * things: an AtomicReference to a ConcurrentHashMap from id to number, and a shared AtomicLong
 * counter.
 */
package app.reactions2;

import app.common2.TaggedHolder;
import app.connection.ConnectionManager;
import app.reactions.SubscribeReactionsEntity;
import app.reactions.store.AppPreferencesStore;
import app.reactions.store.ConcurrentCache;

import com.sylelin.android.data.user.User;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ReactionSubscriber {
    public final ConnectionManager db;
    public final AppPreferencesStore settings;

    public ReactionSubscriber(ConnectionManager db, AppPreferencesStore appPreferencesStore) {
        this.db = db;
        this.settings = appPreferencesStore;
    }

    /**
     * Sends a "subscribe" request for the given sylelin ids and then records them. It does nothing
     * when reactions are hidden for the user.
     */
    public final void subscribeReactions(final List list) {
        if (!User.INSTANCE.showReactions()) {
            return;
        }
        SubscribeReactionsEntity request = new SubscribeReactionsEntity("subscribe", list);
        Nd.c_2 json = Nd.c_2.d;
        json.getClass();
        String e = json.b(SubscribeReactionsEntity.Companion.serializer(), request);
        // Ids are recorded only after send returns. If send throws, the map is left unchanged.
        this.db.send(e);
        final TaggedHolder tagged = ((ConcurrentCache) this.settings).tagged;
        tagged.getClass();
        final Map map = (ConcurrentHashMap) ((AtomicReference) tagged.first).get();
        // Records a subscription sequence number for each sylelin id.
        for (final Object item : list) {
            Long sylelinId = ((Number) item).longValue();
            id.k.c(map);
            // Each id gets the next counter value. For example, subscribing ids 7 and 9 with the
            // counter at 4 stores 7→5 and 9→6. An id that is subscribed again gets its number
            // overwritten with a higher one.
            map.put(sylelinId, ((AtomicLong) tagged.second).incrementAndGet());
        }
        int size = ((ConcurrentHashMap) ((AtomicReference) tagged.first).get()).size();
    }
}
