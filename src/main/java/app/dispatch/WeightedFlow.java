/*
 * Wraps a source flow so that each collection passes through a DepthRangeCollector built from the
 * downstream collector, the entries list and the factor. Nothing runs until collect is called, and
 * every collect builds a new DepthRangeCollector.
 */
package app.dispatch;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;

public final class WeightedFlow implements Flow {
    public final Flow this$0;
    public final List entries;
    public final double factor;

    public WeightedFlow(Flow sourceFlow, List arrayList, double d) {
        this.this$0 = sourceFlow;
        this.entries = arrayList;
        this.factor = d;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        DepthRangeCollector depthRangeCollector = new DepthRangeCollector(flowCollector, this.entries, this.factor);
        Flow sourceFlow = this.this$0;
        Object objCollect = sourceFlow.collect(depthRangeCollector, continuation);
        // Returns COROUTINE_SUSPENDED when the source collection suspends, otherwise Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
