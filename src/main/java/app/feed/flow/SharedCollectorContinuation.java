/*
 * Continuation for a TimeoutCollector: resuming saves the value in result, sets the sign bit of
 * label and calls the collector's emit with a null value and itself, returning that call's result.
 */
package app.feed.flow;

import collectors.TimeoutCollector;

public final class SharedCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public Object result;

    public final TimeoutCollector collector;

    public SharedCollectorContinuation(TimeoutCollector timeoutCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = timeoutCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
