/*
 * When resumed, records the resume value, flags label, and calls emit on the stored FlowCollector
 * again with a null value and itself. Whatever emit returns, including a suspension marker, is
 * returned to the caller.
 */
package app.premium.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class UserEmitContinuation extends ContinuationImpl {
    public Object result;
    /**
     * ORing with Integer.MIN_VALUE sets only the sign bit; the remaining bits of label are not
     * altered.
     */
    public int label;
    public final FlowCollector collector;

    public UserEmitContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        FlowCollector flowCollector = this.collector;

        Object result = flowCollector.emit(null, this);
        return result;
    }
}
