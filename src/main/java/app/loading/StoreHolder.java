package app.loading;

import app.flow5.ChannelRepository;
import app.loader.PostLoader;

/**
 * Pairs a state store with the loader used alongside it.
 */
public final class StoreHolder {

    public final ChannelRepository stateStore;
    public final PostLoader coroutineScope;

    public StoreHolder(ChannelRepository store, PostLoader scope) {
        stateStore = store;
        coroutineScope = scope;
    }

}
