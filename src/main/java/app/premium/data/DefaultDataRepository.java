package app.premium.data;

import datasource.DataSource;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

/**
 * Repository that keeps the data source as given.
 */
public final class DefaultDataRepository implements DataRepository {
    public final DataSource source;
    public final CoroutineDispatcher dispatcher;

    public DefaultDataRepository(DataSource source) {
        this.source = source;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        DefaultIoScheduler dispatchersIo = DefaultIoScheduler.INSTANCE;
        Intrinsics.checkNotNullParameter(dispatchersIo, "dispatcher");
        // All work of this repository is dispatched on the IO scheduler.
        this.dispatcher = dispatchersIo;
    }
}
