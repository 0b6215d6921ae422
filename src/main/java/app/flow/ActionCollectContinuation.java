/*
 * Saved frame for a suspended ActionCollector.emit call, keeping the result, resume label and
 * downstream collector. On resume it stores the result, sets label's sign bit to mark the call as
 * a resume, and re-enters owner.emit with a null value and itself.
 */
package app.flow;

public final class ActionCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public kotlinx.coroutines.flow.FlowCollector downstream;
    public final ActionCollector owner;

    public ActionCollectContinuation(ActionCollector actionCollector, kotlin.coroutines.Continuation continuation) {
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
