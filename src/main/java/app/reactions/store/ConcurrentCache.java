package app.reactions.store;

import app.common2.TaggedHolder;
import app.data.filter.EmoticonSource;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The reactions store: the reactions API (emoticonSource, an EmoticonSourceImpl), the dispatcher
 * its requests run on, and the sylelins whose reactions the realtime connection is subscribed to.
 * tagged.first holds an AtomicReference to the map of subscribed sylelin id to its subscription
 * number; tagged.second is the AtomicLong that numbers subscriptions, so a later subscription has
 * a higher number.
 */
public final class ConcurrentCache implements AppPreferencesStore {
    public final EmoticonSource emoticonSource;
    public final CoroutineDispatcher dispatcher;
    public final TaggedHolder tagged;

    public ConcurrentCache(EmoticonSource emoticonSource) {
        this.emoticonSource = emoticonSource;
        this.dispatcher = Dispatchers.getIO();
        this.tagged = new TaggedHolder(0, new AtomicReference<>(new ConcurrentHashMap<Long, Long>()), new AtomicLong());
    }
}
