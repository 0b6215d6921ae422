/*
 * On resume it saves the value in result, sets the sign bit of label and re-enters the owner's
 * emit with a null value and itself. Its body matches IndexedCollectorContinuation, and both hold
 * the same owner type.
 */
package app.feed.flow;

/**
 * Resume point used by SylelinEventCollector.emit.
 */
public final class IndexedSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public Object result;

    public final SylelinEventCollector owner;

    public IndexedSourceContinuation(SylelinEventCollector sylelinEventCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = sylelinEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
