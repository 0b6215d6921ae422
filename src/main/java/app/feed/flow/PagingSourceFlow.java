/*
 * Flow that collects a SourceFlow through a new PagingSourceCollector built from the caller's
 * collector, the two ids and a SylelinRepository. Each collect call builds its own collector from
 * the same final fields.
 */
package app.feed.flow;

import kotlinx.coroutines.flow.Flow;

import app.premium.data.SourceFlow;

public final class PagingSourceFlow implements Flow {

    public final SourceFlow source;

    public final long firstId;

    public final SylelinRepository repository;

    public final long secondId;

    /**
     * The ids are stored exactly as given. The collector receives firstId before the repository
     * and secondId after it.
     */
    public PagingSourceFlow(SourceFlow source, long firstId, SylelinRepository sylelinRepository, long secondId) {
        this.source = source;
        this.firstId = firstId;
        this.repository = sylelinRepository;
        this.secondId = secondId;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        long secondId = this.secondId;
        // Arguments are passed in constructor order. The marker is returned unchanged when collect
        // suspends, and kotlin.Unit.INSTANCE is returned otherwise.
        Object result = this.source.collect(new PagingSourceCollector(collector, this.firstId, this.repository, secondId), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
