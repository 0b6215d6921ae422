/*
 * Resume point for ResultCollector.emit that keeps a label plus previous, state and value slots.
 * On resume it stores the result in value, sets label's top bit and calls emit again with a new
 * BoxedResult(null) and itself.
 */
package app.sync2;

import kotlin.coroutines.Continuation;
import runtime.BoxedResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultCollectContinuation extends ContinuationImpl {
    public final ResultCollector flow;
    public int label;
    public Object previous;
    public Object state;
    public Object value;

    public ResultCollectContinuation(ResultCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        BoxedResult filteredList = new BoxedResult(null);
        return this.flow.emit(filteredList, this);
    }
}
