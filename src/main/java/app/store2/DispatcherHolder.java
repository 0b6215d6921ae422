package app.store2;

import app.coroutines.core.CoroutineDispatcher;
import app.coroutines.core.Dispatchers;
import app.coroutines.scheduling.Default;
import app.coroutines.scheduling.IoDispatcher;
import app.di2.Intrinsics;
import app.locale.LocaleSource;

public final class DispatcherHolder implements DataStore {

    public final LocaleSource store;
    public final CoroutineDispatcher dispatcher;

    public DispatcherHolder(LocaleSource store) {
        Default default1 = Dispatchers.Default;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.store = store;
        // The dispatcher is always IoDispatcher.INSTANCE. Callers supply only the store and cannot
        // pass another dispatcher.
        this.dispatcher = ioDispatcher;
    }
}
