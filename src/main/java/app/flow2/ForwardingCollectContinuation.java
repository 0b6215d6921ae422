/*
 * Continuation for ForwardingCollector.emit. When resumed, it stores the incoming value in result
 * and ORs Integer.MIN_VALUE into label, keeping the low bits for the state number. It then calls
 * emit with a null value and itself.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.flow.ForwardingCollector;

public final class ForwardingCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForwardingCollector collector;

    public ForwardingCollectContinuation(ForwardingCollector forwardingCollector, Continuation continuation) {
        super(continuation);
        this.collector = forwardingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
