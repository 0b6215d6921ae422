/*
 * Holds a CommentRemoteSource together with a coroutine dispatcher. The constructor always sets
 * that dispatcher to the IO dispatcher singleton instead of taking one as an argument.
 */
package app.flow8;

import app.context4.CommentRemoteSource;
import kotlinx.coroutines.CoroutineDispatcher;
import scheduling.Dispatchers;
import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchedSource implements Source {
    public final CommentRemoteSource source;
    public final CoroutineDispatcher dispatcher;

    public DispatchedSource(CommentRemoteSource source) {
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.source = source;
        // Callers cannot choose the dispatcher, so every instance shares IoDispatcher.INSTANCE.
        this.dispatcher = ioDispatcher;
    }
}
