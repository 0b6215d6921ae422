/*
 * Collects an upstream SourceFlow through a TransformingFlow that wraps the downstream collector
 * together with the shared PlurkerSyncHandler and a mode number. Each collect call builds a new
 * wrapper. The mode is chosen from caseIndex, and the upstream result is turned into either the
 * suspension marker or Unit.
 */
package app.filter;

import app.premium.data.SourceFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    public final int caseIndex;
    public final SourceFlow upstream;
    public final PlurkerSyncHandler transform;

    public IndexedFlow(SourceFlow source, PlurkerSyncHandler transform, int index) {
        this.caseIndex = index; this.upstream = source; this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // caseIndex 0, 1 and 2 pass through as the mode; any other value, such as 5 or -1, takes
        // the default branch and becomes mode 3.
        switch (caseIndex) {
            case 0: {
                TransformingFlow flow = new TransformingFlow(collector, transform, 0);
                Object r = upstream.collect((FlowCollector) flow, continuation);
                // COROUTINE_SUSPENDED is handed back so the caller suspends as well; any other
                // return means upstream finished, and that is reported as Unit.
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            }
            case 1: {
                TransformingFlow flow = new TransformingFlow(collector, transform, 1);
                Object r = upstream.collect((FlowCollector) flow, continuation);
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            }
            case 2: {
                TransformingFlow flow = new TransformingFlow(collector, transform, 2);
                Object r = upstream.collect((FlowCollector) flow, continuation);
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            }
            default: {
                TransformingFlow flow = new TransformingFlow(collector, transform, 3);
                Object r = upstream.collect((FlowCollector) flow, continuation);
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            }
        }
    }
}
