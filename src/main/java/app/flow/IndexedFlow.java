/*
 * A Flow that pairs an upstream with an index fixed at construction. For kind 0, collect gives the
 * upstream a TallyingCollector built from a fresh counter, the index and the downstream collector.
 * For any other kind, it gives the upstream an IndexedEmitter wrapping the downstream with the
 * index and 0. Either way, collect ends with Unit once the upstream call returns without
 * suspending.
 */
package app.flow;

import app.emit.IndexedEmitter;
import app.flow5.TallyingCollector;
import kotlin.jvm.internal.Ref;

public final class IndexedFlow implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow upstream;
    public final int index;

    public IndexedFlow(kotlinx.coroutines.flow.Flow flow, int i, int kind) {
        this.kind = kind;
        this.upstream = flow;
        this.index = i;
    }

    /**
     * Kind 0 needs an upstream of type Flow, and any other kind needs an IndexedFlow, or the
     * cast throws. The suspended marker is passed through unchanged.
     */
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A new counter is made on each collect call, starting at 0, so two collections of
                // the same flow never share a tally.
                Ref.IntRef counter = new Ref.IntRef();
                Object collect = ((kotlinx.coroutines.flow.Flow) this.upstream).collect(new TallyingCollector(counter, this.index, flowCollector), continuation);
                if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return kotlin.Unit.INSTANCE;
            default:
                Object collect2 = ((IndexedFlow) this.upstream).collect(new IndexedEmitter(flowCollector, this.index, 0), continuation);
                if (collect2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
