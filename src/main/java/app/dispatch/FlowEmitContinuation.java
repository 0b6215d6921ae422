/*
 * Stores the state of a paused collector emit: the value it was resumed with and a label. Resuming
 * calls collector.emit again and passes itself, so that call gets this state.
 */
package app.dispatch;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public FlowEmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null; only this object is carried into the call.
        return this.collector.emit((Object) null, this);
    }
}
