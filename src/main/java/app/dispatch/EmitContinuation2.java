/*
 * Holds the progress of a suspended call to a flow collector's emit and, on resumption, calls emit
 * again with itself as the continuation.
 */
package app.dispatch;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public EmitContinuation2(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saved before re-entry so the re-entered emit can read it from this object.
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return collector.emit((Object) null, this);
    }
}
