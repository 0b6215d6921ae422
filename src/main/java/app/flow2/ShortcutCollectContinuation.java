/*
 * Resume state for ShortcutFlowCollector.emit. invokeSuspend records the resumed value, flags
 * label with its top bit and re-enters emit on the same collector, passing null and itself.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShortcutCollectContinuation extends ContinuationImpl {
    public final ShortcutFlowCollector flow;
    public Object result;
    public int label;

    public ShortcutCollectContinuation(ShortcutFlowCollector shortcutFlow, Continuation continuation) {
        super(continuation);
        this.flow = shortcutFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
