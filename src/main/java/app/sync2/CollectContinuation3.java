/*
 * Resume point for SyncCollector.emit that keeps a label, a result and a state slot; on resume it
 * saves the result, sets label's top bit and re-enters emit with itself.
 */
package app.sync2;

import kotlin.coroutines.Continuation;
import runtime.BoxedResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation3 extends ContinuationImpl {
    public final SyncCollector flow;
    public int label;
    public Object result;
    public Object state;

    public CollectContinuation3(SyncCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value passed to emit is a new BoxedResult holding null, not obj, which emit can read
        // from the result field instead.
        BoxedResult filteredList = new BoxedResult(null);
        return this.flow.emit(filteredList, this);
    }
}
