/*
 * Saved frame for a suspended FlowEmitter.emit call, keeping the emitter and value across the
 * suspension. On resume it stores the result, flags label's sign bit as a resume, and re-enters
 * owner.emit with null and itself.
 */
package app.flow;

public final class EmitterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowEmitter emitter;
    public Object value;
    public Object result;
    public int label;
    public final FlowEmitter owner;

    public EmitterContinuation(FlowEmitter flowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
