/*
 * Saved frame for a suspended emit on the owning FlowCollector, holding a collector, a value and
 * the resume label. On resume it records the result, flags label's sign bit as a resume, and calls
 * owner.emit again with null and itself.
 */
package app.flow;

public final class ClickEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector collector;
    public Object result;
    public int label;
    public Object value;
    public final kotlinx.coroutines.flow.FlowCollector owner;

    public ClickEmitContinuation(kotlinx.coroutines.flow.FlowCollector clickCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = clickCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
