/*
 * Stores the resume state of a FlowCollector emit call, namely the step label and the value passed
 * back on resumption. invokeSuspend hands this frame back to emit on the owning collector.
 */
package app.dispatch;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuationFour extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowCollector this$0;

    public FlowEmitContinuationFour(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set to mark resumption; null is passed as the emitted value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
