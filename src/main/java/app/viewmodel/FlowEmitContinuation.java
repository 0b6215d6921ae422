package app.viewmodel;

import Bd.z_2;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public final z_2 this$0;

    public FlowEmitContinuation(z_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result and the top bit of label are set before re-entering emit.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit is always called with null here.
        return this.this$0.emit(null, this);
    }
}
