/*
 * A Flow that wraps an upstream flow. collect hands the upstream a new collector built around the
 * downstream one and chosen by kind: an ActionSource with code 16 for kind 0, a FlowTransformer
 * with 27 for kind 1, and a FlowTransformer with 28 for any other kind. If the upstream's collect
 * suspends, its COROUTINE_SUSPENDED marker is returned as is so the caller suspends too; otherwise
 * collect finishes with Unit.
 */
package app.flow;

import app.action.ActionSource;
import app.data.FlowTransformer;

public final class FlowOperator implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow upstream;

    public FlowOperator(kotlinx.coroutines.flow.Flow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object collect = this.upstream.collect(new ActionSource(flowCollector, 16), continuation);
                if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new FlowTransformer(flowCollector, 27), continuation);
                if (collect2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here, negative values and values above 2
            // included.
            default:
                Object collect3 = this.upstream.collect(new FlowTransformer(flowCollector, 28), continuation);
                if (collect3 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
