/*
 * Saved frame for a suspended collect on its owner, keeping an ActionCollector and the resume
 * label. On resume it stores the result, sets label's sign bit, and re-enters owner.collect with
 * null and itself.
 */
package app.flow;

public final class ParserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public ActionCollector collector;
    public final Bd.C_2 owner;

    public ParserContinuation(Bd.C_2 source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
