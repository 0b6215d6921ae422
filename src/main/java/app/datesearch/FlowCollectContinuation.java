/*
 * Resumption frame for a FlowCollector's emit. On resume it saves the result in value, sets
 * label's top bit to mark a resumed call under the Kotlin coroutine convention, and emits a new
 * m_2(null) to the held collector with itself as the continuation.
 */
package app.datesearch;

import kotlinx.coroutines.flow.FlowCollector;

import Sc.m_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object state;
    public int label;
    public final FlowCollector this$0;
    public Object value;

    public FlowCollectContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        m_2 result = new m_2(null);
        return this.this$0.emit(result, this);
    }
}
