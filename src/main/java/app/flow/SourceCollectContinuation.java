/*
 * Saved frame for a suspended SourceFlow.collect call, keeping a collector node and the resume
 * label. On resume it stores the result, sets label's sign bit to mark a resume, and re-enters
 * owner.collect with null and itself.
 */
package app.flow;

import app.premium.data.SourceFlow;

public final class SourceCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector node;
    public Object result;
    public int label;
    public final SourceFlow owner;

    public SourceCollectContinuation(SourceFlow sourceFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = sourceFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
