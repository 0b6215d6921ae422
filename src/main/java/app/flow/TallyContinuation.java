/*
 * Saved frame for a suspended TallyingCollector.emit call. invokeSuspend records the result, flags
 * label's sign bit as a resume, and re-enters owner.emit with a null value and this frame.
 */
package app.flow;

import app.flow5.TallyingCollector;

public final class TallyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TallyingCollector owner;

    public TallyContinuation(TallyingCollector tallyingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = tallyingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
