/*
 * Saved frame for a suspended collect on the owning Flow. On resume it stores the result, sets
 * label's sign bit, and calls owner.collect with a null collector and itself, then reports
 * COROUTINE_SUSPENDED to its caller whatever that call returned.
 */
package app.flow;

public final class StageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.Flow owner;

    public StageContinuation(kotlinx.coroutines.flow.Flow flowStage, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = flowStage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The collect call never completes normally here.
        this.owner.collect(null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
