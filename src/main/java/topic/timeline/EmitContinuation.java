/*
 * Suspended frame used while emitting into a CombinedStateFlow. On resume it saves the incoming
 * result, sets the sign bit of label, and calls flow.emit again with a new Sc.m_2 and itself as
 * the continuation.
 */
package topic.timeline;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedState;
    public Object savedValue;
    public final CombinedStateFlow flow;
    public Object result;
    public int label;

    public EmitContinuation(CombinedStateFlow flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        int i;
        i = label;
        // Only the sign bit changes and the low bits are kept; for example, a label of 2 becomes
        // 0x80000002.
        label = i | Integer.MIN_VALUE;
        Sc.m_2 emitted = new Sc.m_2(null);
        return flow.emit(emitted, this);
    }
}
