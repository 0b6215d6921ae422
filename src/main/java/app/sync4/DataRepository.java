/*
 * Groups a BridgeSource, a NetworkCallback and a DeviceConfig as a SyncSource, with a coroutine
 * dispatcher that the constructor fixes.
 */
package app.sync4;

import app.data.bridge.BridgeSource;
import app.locale.DeviceConfig;
import app.network.callbacks.NetworkCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class DataRepository implements SyncSource {
    public final DeviceConfig cache;
    public final CoroutineDispatcher dispatcher;
    public final BridgeSource source;

    public final NetworkCallback remote;

    public DataRepository(BridgeSource source, NetworkCallback remoteCallback, DeviceConfig localCache) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        DefaultIoScheduler ioDispatcher = DefaultIoScheduler.INSTANCE;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.source = source; this.remote = remoteCallback; this.cache = localCache;
        // The dispatcher is always the shared IO scheduler instance; none of the arguments selects
        // it.
        this.dispatcher = ioDispatcher;
    }
}
