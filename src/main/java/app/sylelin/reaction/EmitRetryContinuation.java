/*
 * Coroutine frame for a suspended ReactionErrorCollector.emit call; label, result and state keep
 * its progress between suspensions.
 */
package app.sylelin.reaction;

import runtime.BoxedResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitRetryContinuation extends ContinuationImpl {
    public int label;
    public final ReactionErrorCollector owner;
    public Object result;
    public Object state;

    public EmitRetryContinuation(ReactionErrorCollector reactionErrorCollector, Continuation continuation) {
        super(continuation);
        this.owner = reactionErrorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the low bits that hold the suspension point, then emit is
        // re-entered with this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(new BoxedResult(null), this);
    }
}
