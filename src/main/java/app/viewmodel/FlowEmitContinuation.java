/*
 * Continuation for ActionCollector.emit. On resume it stores the result, sets the sign bit of
 * label and calls emit again with a null value and itself as the continuation.
 */
package app.viewmodel;

import app.flow.ActionCollector;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public final ActionCollector this$0;

    public FlowEmitContinuation(ActionCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
