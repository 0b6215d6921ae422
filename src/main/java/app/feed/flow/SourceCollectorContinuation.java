/*
 * Continuation tied to the PagingSourceCollector that PagingSourceFlow creates: resuming stores
 * the value in result, sets the sign bit of label and re-enters emit with a null value and itself.
 */
package app.feed.flow;

public final class SourceCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public Object result;

    public final PagingSourceCollector collector;

    public SourceCollectorContinuation(PagingSourceCollector pagingSourceCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = pagingSourceCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
