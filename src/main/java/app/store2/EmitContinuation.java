/*
 * Continuation object that carries the resume value back into FlowTransformer.emit.
 */
package app.store2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.FlowTransformer;

public final class EmitContinuation extends ContinuationImpl {
    
    public final FlowTransformer flow;
    public Object result;
    public int label;

    public EmitContinuation(FlowTransformer flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells emit it is resuming this suspended call rather than
        // starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit((Object) null, this);
    }
}
