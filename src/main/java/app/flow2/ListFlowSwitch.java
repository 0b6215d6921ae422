/*
 * A Flow that collects source through a ListCollector wrapping the downstream collector and the
 * held list. variant 0 gives the ListCollector the tag 0, and every other value gives 1. collect
 * passes COROUTINE_SUSPENDED through when the source suspends and otherwise returns Unit.
 * LoadShortcutListLambda builds it with variant 0 and LoadShortcutPageLambda with variant 1.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.premium.data.SourceFlow;

import java.util.List;

public final class ListFlowSwitch implements Flow {
    // selects which collector variant wraps the downstream collector
    public final int variant;
    public final SourceFlow source;
    public final List list;

    public ListFlowSwitch(SourceFlow sourceFlow, List list, int i) {
        this.variant = i;
        this.source = sourceFlow;
        this.list = list;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (variant) {
            case 0:
                {
                    ListCollector listCollector = new ListCollector(collector, list, 0);
                    Object result = source.collect(listCollector, continuation);
                    // Returning the suspension marker by identity lets the caller suspend as well;
                    // any completed result is replaced by Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    ListCollector listCollector = new ListCollector(collector, list, 1);
                    Object result = source.collect(listCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
