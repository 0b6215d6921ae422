/*
 * Holds the suspended state of a ForumSheetHost.emit call (label, two saved slots and the last
 * result) so that call can be resumed.
 */
package app.gift.plurker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GiftCollectorContinuation extends ContinuationImpl {
    public int label;
    public final ForumSheetHost host;
    public Object L$0;
    public Object L$1;
    public Object result;
    public GiftCollectorContinuation(ForumSheetHost host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves the lower bits unchanged before this frame is
        // handed back to emit.
        this.label |= 0x80000000;
        return this.host.emit(new Sc.m_2(null), this);
    }
}
