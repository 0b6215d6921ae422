/*
 * Resumption state for a TransformingFlow emit call: invokeSuspend saves the resumed value in
 * result, sets the sign bit of labelFlags, and calls flow.emit again with null and itself.
 */
package app.filter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitHoldState extends ContinuationImpl {
    public final TransformingFlow flow;
    public int labelFlags;
    public EmitHoldState(TransformingFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    public Object result;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
