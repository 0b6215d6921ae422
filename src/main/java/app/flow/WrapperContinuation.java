/*
 * Saved frame for a suspended emit on the wrapped FlowCollector. On resume it stores the result,
 * sets label's sign bit to mark a resume, and re-enters owner.emit with null and itself.
 */
package app.flow;

public final class WrapperContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector owner;

    public WrapperContinuation(kotlinx.coroutines.flow.FlowCollector wrapped, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = wrapped;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
