package app.data;

import app.di2.Intrinsics;

import app.sylelin.action.ContactService;

import app.async.scheduling.DefaultScheduler;
import app.async.scheduling.IoDispatcher;

import app.async.CoroutineDispatcher;

import app.async.Dispatchers;

public final class IoRepository implements Repository {
    public final ContactService service;
    public final CoroutineDispatcher dispatcher;

    public IoRepository(ContactService service) {
        DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
        // Work always goes to the IO dispatcher; the constructor gives no way to pass a different
        // one.
        CoroutineDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.service = service;
        this.dispatcher = ioDispatcher;
    }
}
