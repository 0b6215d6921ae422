/*
 * Suspended frame used while emitting into an ActionCollector. On resume it saves the incoming
 * value, sets the sign bit of label, and calls flow.emit again with a new Sc.m_2 and itself as the
 * continuation.
 */
package topic.timeline;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedState;
    public final app.flow.ActionCollector flow;
    public Object value;
    public int label;

    public CollectContinuation(app.flow.ActionCollector flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.value = value;
        int i;
        i =label;
        // Sets the sign bit and keeps the low bits as they are; for example, a label of 1 becomes
        // 0x80000001.
        label = i | Integer.MIN_VALUE;
        Sc.m_2 emitted = new Sc.m_2(null);
        return flow.emit(emitted, this);
    }
}
