package app.repository;

import Bd.i_2;

public final class EmitterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final i_2 source;

    public EmitterContinuation(i_2 flowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = flowEmitter;
    }

    // Resumes the suspended emit call with the delivered result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption, so emit picks up its saved state instead of
        // restarting.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
