/*
 * Keeps what a suspended EmitCollector.emit call needs on resumption. invokeSuspend stores the
 * value, marks label with its sign bit, and calls emit again with null and this continuation.
 */
package app.search.collect;

import flows.EmitCollector;

public final class CollectContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final EmitCollector collector;
    public Object result;

    public CollectContinuationE(EmitCollector emitCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit is set here; the lower label bits are unchanged.
        int flaggedLabel = this.label | Integer.MIN_VALUE;
        label = flaggedLabel;
        return collector.emit(null, this);
    }
}
