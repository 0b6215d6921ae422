/*
 * Pairs a ContactService with the shared IO coroutine dispatcher.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.sylelin.action.ContactService;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;

public final class IoRepository implements IoSource {
    public final ContactService service;
    public final CoroutineDispatcher dispatcher;

    public IoRepository(ContactService service) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = DefaultIoScheduler.INSTANCE;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.service = service;
        // The dispatcher is always the IO scheduler; the constructor takes no dispatcher argument.
        this.dispatcher = ioDispatcher;
    }
}
