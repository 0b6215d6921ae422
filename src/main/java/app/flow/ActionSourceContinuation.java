/*
 * Saved frame for a suspended ActionSource.handle call. On resume it records the incoming value,
 * sets label's sign bit so the call reads as a resume, and re-enters owner.handle with null and
 * this frame.
 */
package app.flow;

import app.action.ActionSource;

public final class ActionSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int label;
    public final ActionSource owner;

    public ActionSourceContinuation(ActionSource actionSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = actionSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
