/*
 * Resume state for a suspended EmitCollector.emit call. On resumption it records the incoming
 * value in result, sets the sign bit of label, and re-enters emit with null and this continuation.
 */
package app.search.collect;

import flows.EmitCollector;

public final class CollectContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final EmitCollector collector;
    public Object result;

    public CollectContinuationC(EmitCollector emitCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits as they
        // were.
        int flaggedLabel = this.label | Integer.MIN_VALUE;
        label = flaggedLabel;
        return collector.emit(null, this);
    }
}
