/*
 * Continuation for a suspended FlowTransformer.emit call. On resume it stores the result, marks
 * its label and calls emit again with itself.
 */
package app.data;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransformer owner;

    public EmitContinuation(FlowTransformer flowTransformer, Continuation continuation) {
        super(continuation);
        this.owner = flowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this continuation as a resumed one when emit reads label.
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
