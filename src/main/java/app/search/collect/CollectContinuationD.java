/*
 * Continuation for a suspended EmitCollector.emit call. invokeSuspend saves the resumed value,
 * sets label's sign bit, and hands this object back to emit together with a null value.
 */
package app.search.collect;

import flows.EmitCollector;

public final class CollectContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final EmitCollector collector;
    public Object result;

    public CollectContinuationD(EmitCollector emitCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit changes, so the saved lower label bits stay intact.
        int flaggedLabel = this.label | Integer.MIN_VALUE;
        label = flaggedLabel;
        return collector.emit(null, this);
    }
}
