/*
 * Bundles an emoticon source and a holder named config with a coroutine dispatcher that the
 * constructor fixes to IoDispatcher.INSTANCE.
 */
package app.dispatch;

import app.emoticon4.ScrollAwareFabHolder;
import app.emoticon4.EmoticonSource;

import kotlinx.coroutines.CoroutineDispatcher;

import scheduling.IoDispatcher;

public final class DispatcherHolder implements DataStore {

    public final EmoticonSource source;
    public final ScrollAwareFabHolder config;
    public final CoroutineDispatcher dispatcher;

    public DispatcherHolder(EmoticonSource source, ScrollAwareFabHolder config) {
        // No argument selects the dispatcher, so every instance gets the shared
        // IoDispatcher.INSTANCE.
        IoDispatcher context = IoDispatcher.INSTANCE;
        this.source = source;
        this.config = config;
        this.dispatcher = context;
    }
}
