/*
 * Adapts a SourceFlow into a Flow that feeds each collection through a ReadMarkCollector built
 * from the downstream collector, the repository and one fixed sylelin id.
 */
package app.feed.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.premium.data.SourceFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Wraps a source flow so each item passes through a ReadMarkCollector bound to one sylelin id.
 */
public final class SylelinIdFlow implements Flow {
    public final SourceFlow flow;
    public final SylelinRepository repository;
    public final long sylelinId;

    public SylelinIdFlow(SourceFlow sourceFlow, SylelinRepository sylelinRepository, long j) {
        this.flow = sourceFlow;
        this.repository = sylelinRepository;
        this.sylelinId = j;
    }

    @Override 
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new ReadMarkCollector is made per collect call, so separate collectors of this flow
        // share only the repository. A suspended result is returned as is, otherwise Unit.
        Object result = this.flow.collect((FlowCollector) new ReadMarkCollector(flowCollector, this.repository, this.sylelinId), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
