/*
 * Resume point for WindowedCollector.emit: it stores the resumed result in value, sets the top bit
 * of label and re-enters emit with null as the emitted value and itself as continuation.
 */
package app.sync2;

import app.collect.WindowedCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final WindowedCollector flow;
    public int label;
    public Object value;

    public LoadContinuation(WindowedCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
