/*
 * Holds the resume value and label of a suspended FlowTransformer.emit call until it continues.
 */
package app.feed.flow;

import app.data.FlowTransformer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformerEmitContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransformer collector;

    public TransformerEmitContinuationB(FlowTransformer flowTransformer, Continuation continuation) {
        super(continuation);
        this.collector = flowTransformer;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, emit recognises its own frame and resumes from the saved label;
        // the null item is not processed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
