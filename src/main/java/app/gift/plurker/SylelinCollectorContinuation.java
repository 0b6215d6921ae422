/*
 * Holds the suspended state of a MultiCollector.emit call (label, one saved slot and the last
 * result) so that call can be resumed.
 */
package app.gift.plurker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SylelinCollectorContinuation extends ContinuationImpl {
    public int label;
    public final MultiCollector collector;
    public Object L$0;
    public Object result;
    public SylelinCollectorContinuation(MultiCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping the lower bits, then passes this same frame back into
        // emit.
        this.label |= 0x80000000;
        return this.collector.emit(new Sc.m_2(null), this);
    }
}
