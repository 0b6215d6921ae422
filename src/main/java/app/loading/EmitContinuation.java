/*
 * Continuation used to resume a suspended emit on an ActionCollector. When the coroutine runtime
 * calls invokeSuspend, it stores the resumed value, sets the label's sign bit, and re-enters emit
 * with itself, so emit can pick up where it suspended.
 */
package app.loading;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final app.flow.ActionCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(
            app.flow.ActionCollector collector,
            kotlin.coroutines.Continuation continuation
    ) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result keeps the resumed value on this continuation for the re-entered emit call.
        result = obj;
        // Flags the call as a resumption after suspension
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }

}
