/*
 * Continuation that keeps the state of a suspended emit on a FlowCollector and re-enters that emit
 * when the coroutine resumes.
 */
package app.repository;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector source;

    public EmitterContinuation(FlowCollector flowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = flowEmitter;
    }

    // Resumes the suspended emit call with the delivered result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, so the re-entered emit
        // continues from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
