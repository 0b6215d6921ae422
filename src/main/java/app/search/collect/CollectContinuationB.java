/*
 * Holds the resume state of a suspended EmitCollector.emit call. invokeSuspend stores the resumed
 * value, sets the sign bit of label, and calls emit again with a null value and this continuation.
 */
package app.search.collect;

import flows.EmitCollector;

public final class CollectContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final EmitCollector collector;
    public Object result;

    public CollectContinuationB(EmitCollector emitCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of the saved label are kept.
        int flaggedLabel = this.label | Integer.MIN_VALUE;
        label = flaggedLabel;
        return collector.emit(null, this);
    }
}
