/*
 * Keeps the resume point of DepthRangeCollector.emit: label holds the step and result the value
 * delivered on resumption. invokeSuspend calls emit on that collector again, passing this frame.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuationNine extends ContinuationImpl {

    public Object result;
    public int label;
    public final DepthRangeCollector this$0;

    public FlowEmitContinuationNine(DepthRangeCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks resumption; emit receives null as its value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
