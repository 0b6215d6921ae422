/*
 * Continuation object for a suspended FlowTransformer.emit: it stores the resumed value, sets the
 * top bit of label and calls emit again with a null value.
 */
package flow.collect;

import app.data.FlowTransformer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedCollectContinuation extends ContinuationImpl {
    public final FlowTransformer owner;
    public int label;
    public Object result;

    public ScopedCollectContinuation(FlowTransformer scopedFlow$collect, Continuation continuation) {
        super(continuation);
        this.owner = scopedFlow$collect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
