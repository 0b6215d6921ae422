/*
 * Bundles a LocaleSource with a coroutine dispatcher so the pair can serve as a DataStore.
 */
package app.store2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlin.jvm.internal.Intrinsics;
import app.locale.LocaleSource;
import app.dispatch.DataStore;

public final class DispatcherHolder implements DataStore {

    public final LocaleSource store;
    public final CoroutineDispatcher dispatcher;

    public DispatcherHolder(LocaleSource store) {
        CoroutineDispatcher default1 = Dispatchers.getDefault();
        DefaultIoScheduler ioDispatcher = DefaultIoScheduler.INSTANCE;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.store = store;
        // No dispatcher is passed in; the field is always the shared DefaultIoScheduler, the
        // scheduler behind Dispatchers.IO.
        this.dispatcher = ioDispatcher;
    }
}
