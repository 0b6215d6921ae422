/*
 * Holds the suspended state of a BooleanEmitter.emit call (label, two saved slots and the last
 * result) so that call can be resumed later.
 */
package app.gift.plurker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public final BooleanEmitter emitter;
    public Object L$0;
    public Object L$1;
    public Object result;
    public FlowEmitContinuation(BooleanEmitter emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits, then re-enters emit with this same
        // frame.
        this.label |= 0x80000000;
        return this.emitter.emit(new Sc.m_2(null), this);
    }
}
