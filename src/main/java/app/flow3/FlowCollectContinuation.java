/*
 * Continuation for a suspended ActionCollector.emit call: on resume it stores the incoming value
 * in result, sets the sign bit of I$0, and calls emit on tmp0 again, passing itself so that emit
 * can pick up from this object.
 */
package app.flow3;

import app.flow.ActionCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public final ActionCollector tmp0;

    public FlowCollectContinuation(ActionCollector tmp0, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.tmp0 = tmp0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering emit.
        this.I$0 |= Integer.MIN_VALUE;
        return tmp0.emit(null, this);
    }
}
