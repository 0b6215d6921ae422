package app.repository;

import Bd.z_2;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final z_2 source;

    public FlowCollectContinuation(z_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = collector;
    }

    // Resumes the suspended emit call with the delivered result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so emit treats this as a resumption and continues from its
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
