/*
 * Resume point for ListCollector.emit. invokeSuspend saves the value it is resumed with, marks
 * label with its sign bit and re-enters emit, passing null as the value and this as the
 * continuation.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ListCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ListCollector collector;

    public ListCollectContinuation(ListCollector listCollector, Continuation continuation) {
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
