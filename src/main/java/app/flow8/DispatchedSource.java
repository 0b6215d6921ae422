package app.flow8;

import app.context4.CommentRemoteSource;
import app.coroutines.BaseDispatcher;
import app.coroutines.DispatcherRegistry;
import app.scheduler.DefaultDispatcher;
import app.scheduler.IoDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchedSource implements Source {
    public final CommentRemoteSource source;
    public final BaseDispatcher dispatcher;

    public DispatchedSource(CommentRemoteSource source) {
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.source = source;
        // The dispatcher is always the shared IO dispatcher, whatever else is read above; the
        // constructor offers no way to pass another.
        this.dispatcher = ioDispatcher;
    }
}
