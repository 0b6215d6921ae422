/*
 * Keeps a BindingSource together with the IO dispatcher that the repository's work runs on.
 */
package app.premium.data;

import app.bindings.BindingSource;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class DefaultDataRepository implements RepositorySource {
    public final BindingSource source;
    /**
     * Set once in the constructor to the IO scheduler and never reassigned.
     */
    public final CoroutineDispatcher dispatcher;

    public DefaultDataRepository(BindingSource source) {
        this.source = source;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        DefaultIoScheduler dispatchersIo = DefaultIoScheduler.INSTANCE;
        Intrinsics.checkNotNullParameter(dispatchersIo, "dispatcher");
        this.dispatcher = dispatchersIo;
    }
}
