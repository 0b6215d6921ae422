/*
 * Continuation for ActionCollector.emit. When resumed, it records the result and sets the sign bit
 * of label, then calls emit again with a new Sc.m_2 built from null, passing itself as the
 * continuation.
 */
package app.viewmodel;

import app.flow.ActionCollector;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public SylelinDetailViewModel L$1;
    public Object result;
    public int label;

    public final ActionCollector this$0;

    public FlowCollectContinuation(ActionCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Sc.m_2 value = new Sc.m_2(null);
        return this.this$0.emit(value, this);
    }
}
