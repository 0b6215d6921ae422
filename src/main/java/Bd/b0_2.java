package Bd;

import app.flow.FlowEmitter;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A flow of the app's code under its short name; kind picks what it is. Kind 0 combines two flows
 * through a transform (first, second, third). Kinds 3, 4 and 5 pass each value of the flow first
 * through the app's FlowEmitter with ids 4, 7 and 8, which update second with third (reactions
 * of ids, a deleted sylelin, an unsubscribed sylelin) before emitting.
 */
public final class b0_2<T> implements Flow {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public b0_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0:
                return FlowKt.combine((Flow) first, (Flow) second, (Function3) third).collect(collector, continuation);
            case 3:
                return ((Flow) first).collect(new FlowEmitter(collector, second, third, 4), continuation);
            case 4:
                return ((Flow) first).collect(new FlowEmitter(collector, second, third, 7), continuation);
            default:
                return ((Flow) first).collect(new FlowEmitter(collector, second, third, 8), continuation);
        }
    }
}
