/*
 * Saved frame for a suspended ActionCollector.emit call that keeps the collector, the item and the
 * resume label. invokeSuspend stores the resumed value, flags label's sign bit as a resume, and
 * calls owner.emit again with null and itself.
 */
package app.flow;

public final class ActionEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ActionCollector collector;
    public Object value;
    public int label;
    public Object item;
    public final ActionCollector owner;

    public ActionEmitContinuation(ActionCollector actionCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = actionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
