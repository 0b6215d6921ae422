/*
 * Saved frame for a suspended ActionSource.emit call. invokeSuspend records the result, sets
 * label's sign bit so the call reads as a resume, and re-enters owner.emit with a null value and
 * itself.
 */
package app.flow;

import app.action.ActionSource;

public final class EmitStageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ActionSource owner;

    public EmitStageContinuation(ActionSource actionSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = actionSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
