/*
 * Holds a ChannelRepository and a SylelinLoader in final fields. FlowMapper casts its owner to
 * this type when kind is 0.
 */
package app.loading;

import app.flow5.ChannelRepository;
import app.sylelin.load.SylelinLoader;

public final class StoreHolder {

    public final ChannelRepository stateStore;
    public final SylelinLoader coroutineScope;

    public StoreHolder(ChannelRepository store, SylelinLoader scope) {
        stateStore = store;
        coroutineScope = scope;
    }

}
