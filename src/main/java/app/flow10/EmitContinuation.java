/*
 * Continuation for FlowTransformer.emit when it suspends: on resumption, invokeSuspend records the
 * resumed value in result, sets the high bit of stateBits and calls emit again with this same
 * object.
 */
package app.flow10;

import app.data.FlowTransformer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final FlowTransformer emitter;

    public EmitContinuation(FlowTransformer tx, Continuation continuation) {
        super(continuation);
        this.emitter = tx;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Stored before emit is re-entered, so the value the coroutine resumed with is already on
        // this object.
        this.result = object;
        // the high bit marks a resumed call
        stateBits = stateBits | Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
