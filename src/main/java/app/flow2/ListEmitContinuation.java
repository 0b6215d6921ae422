/*
 * A second continuation for ListCollector.emit that behaves like ListCollectContinuation. It
 * stores the resumed value, sets the top bit of label and calls emit again with null and this
 * object.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ListEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ListCollector collector;

    public ListEmitContinuation(ListCollector listCollector, Continuation continuation) {
        super(continuation);
        this.collector = listCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
