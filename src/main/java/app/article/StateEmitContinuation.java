/*
 * Continuation for a ResponseFlowCollector.emit call. On each resume, invokeSuspend keeps the
 * result, sets the sign bit of labelBits and calls emit again, handing itself back as the
 * continuation.
 */
package app.article;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
    public final ResponseFlowCollector source;
    public Object lastValue;
    public Object lastState;
    public Object result;
    public int labelBits;

    public StateEmitContinuation(ResponseFlowCollector source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set here. labelBits 1 becomes -2147483647, and its lower bits are
        // unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        Sc.m_2 keys = new Sc.m_2(null);
        return source.emit(keys, this);
    }
}
