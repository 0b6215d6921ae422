/*
 * Continuation for ScopeCollector.emit. On resumption it keeps the incoming value in result, sets
 * the sign bit of label and calls emit once more with null and this continuation.
 */
package app.flow2;

import collector.ScopeCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ScopeCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScopeCollector collector;

    public ScopeCollectContinuation(ScopeCollector scopeCollector, Continuation continuation) {
        super(continuation);
        this.collector = scopeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
