/*
 * Suspension state for FlowTransformer.emit. When resumed, it stores the result and calls emit
 * again with itself as the continuation.
 */
package app.flow8;

import app.data.FlowTransformer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final FlowTransformer this$0;

    public EmitContinuation(FlowTransformer flowTransformer, Continuation continuation) {
        super(continuation);
        this$0 = flowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks this continuation as being resumed, while the step number stays in
        // the lower bits.
        label |= Integer.MIN_VALUE;
        return this$0.emit(null, this);
    }
}
