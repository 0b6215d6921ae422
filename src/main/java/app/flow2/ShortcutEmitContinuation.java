/*
 * Second continuation for ShortcutFlowCollector.emit. It stores the resumed value, marks label
 * with Integer.MIN_VALUE and calls emit again with null and this object.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShortcutEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShortcutFlowCollector flow;

    public ShortcutEmitContinuation(ShortcutFlowCollector shortcutFlow, Continuation continuation) {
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
