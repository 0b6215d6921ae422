/*
 * Saved frame for a suspended ActionCollector.emit call that keeps a value and the downstream
 * collector. On resume it stores the result, sets label's sign bit to mark a resume, and re-enters
 * owner.emit with null and itself.
 */
package app.flow;

public final class CollectWrapperContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object value;
    public kotlinx.coroutines.flow.FlowCollector downstream;
    public final ActionCollector owner;

    public CollectWrapperContinuation(ActionCollector actionCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = actionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
