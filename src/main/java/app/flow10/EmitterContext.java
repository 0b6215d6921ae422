/*
 * Album implementation that pairs the SylelinRemoteSource given to the constructor with the
 * coroutine dispatcher used for its work.
 */
package app.flow10;

import app.context6.SylelinRemoteSource;

import kotlin.jvm.internal.Intrinsics;

import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

import scheduling.Dispatchers;

public final class EmitterContext implements Album {
    public final SylelinRemoteSource state;
    public final CoroutineDispatcher dispatcher;

    public EmitterContext(SylelinRemoteSource state) {
        DefaultDispatcher defaultScheduler = Dispatchers.DEFAULT;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.state = state;
        // The dispatcher is always IoDispatcher.INSTANCE; no constructor argument can change it.
        this.dispatcher = ioDispatcher;
    }
}
