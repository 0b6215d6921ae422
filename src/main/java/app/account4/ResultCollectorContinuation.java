/*
 * Lets ResendConfirmationResultCollector.emit resume: on resumption it records the value, flags
 * its label and calls emit again, passing itself.
 */
package app.account4;

import runtime.BoxedResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the paused position of ResendConfirmationResultCollector.emit: label, last result and two
 * saved values.
 */
public final class ResultCollectorContinuation extends ContinuationImpl {
    public Object pendingValue;
    public Object pendingState;
    public Object result;
    public int label;
    public final ResendConfirmationResultCollector collector;

    public ResultCollectorContinuation(ResendConfirmationResultCollector resultCollector, Continuation continuation) {
        super(continuation);
        this.collector = resultCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The value passed in is a BoxedResult around null; the value the continuation was resumed
        // with is kept in result.
        return this.collector.emit(new BoxedResult(null), this);
    }
}
