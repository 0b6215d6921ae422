/*
 * Resume state for ChainedCollector.emit. invokeSuspend records the resumed value in result and
 * sets the sign bit of label. It then calls emit again with a null value and this object, which
 * carries the saved state.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import flows.ChainedCollector;

public final class ChainedCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChainedCollector collector;

    public ChainedCollectContinuation(ChainedCollector chainedCollector, Continuation continuation) {
        super(continuation);
        this.collector = chainedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
