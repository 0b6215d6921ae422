/*
 * Continuation for a suspended emit on an ActionCollector. It stores the delivered result and
 * calls emit again with itself when resumed.
 */
package app.repository;

import app.flow.ActionCollector;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ActionCollector source;

    public FlowCollectContinuation(ActionCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = collector;
    }

    // Resumes the suspended emit call with the delivered result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags label as resumed, so emit treats this call as the
        // continuation of its earlier suspension.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
