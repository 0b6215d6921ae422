/*
 * Resumption frame for FlowTransformer.emit. Resuming it keeps the result in value and calls emit
 * once more with a null value, passing this frame as the continuation.
 */
package app.flow4;

import app.data.FlowTransformer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationD extends ContinuationImpl {
    public int label;
    public final FlowTransformer this$0;
    public Object value;

    public EmitContinuationD(FlowTransformer flowTransformer, Continuation continuation) {
        super(continuation);
        this.this$0 = flowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR-ing in the top bit marks a resumed call under the Kotlin coroutine convention without
        // touching label's other bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
