/*
 * Resumption object for FlowTransformer.emit: it records the value it was resumed with, flags its
 * label and calls emit again, passing itself.
 */
package app.account4;

import app.data.FlowTransformer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransformer transformer;

    public CollectContinuation(FlowTransformer flowTransformer, Continuation continuation) {
        super(continuation);
        this.transformer = flowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit, so a label of 1 becomes -2147483647, before emit is re-entered with
        // a null value.
        this.label |= Integer.MIN_VALUE;
        return this.transformer.emit(null, this);
    }
}
