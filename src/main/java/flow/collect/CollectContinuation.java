/*
 * Continuation object for a suspended FlowTransformer.emit. It records the resumed value and calls
 * emit again with itself.
 */
package flow.collect;

import app.data.FlowTransformer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final FlowTransformer owner;
    public int label;
    public Object result;

    public CollectContinuation(FlowTransformer scopedFlow, Continuation continuation) {
        super(continuation);
        this.owner = scopedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping the lower bits, before emit is re-entered.
        this.label |= Integer.MIN_VALUE;
        FlowTransformer scopedFlow = this.owner;
        // Passes null as the value; the result from resumption travels in the result field
        // instead.
        return scopedFlow.emit(null, this);
    }
}
