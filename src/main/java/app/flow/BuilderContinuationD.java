/*
 * Saved frame that keeps a Ref holder and a FlowCollector across a suspension. On resume it stores
 * the result, sets label's sign bit, and calls Bd.q_2.t with two nulls and itself.
 */
package app.flow;

import kotlin.jvm.internal.Ref;

public final class BuilderContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Ref.ObjectRef holder;
    public kotlinx.coroutines.flow.FlowCollector collector;
    public Object result;
    public int label;

    public BuilderContinuationD(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Bd.q_2.t(null, null, this);
    }
}
