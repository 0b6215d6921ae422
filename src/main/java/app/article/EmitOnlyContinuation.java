/*
 * Continuation for an ActionCollector.emit call. Each resume stores the result, sets the sign bit
 * of labelBits and calls emit again with itself.
 */
package app.article;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitOnlyContinuation extends ContinuationImpl {
    public final app.flow.ActionCollector source;
    public Object result;
    public int labelBits;

    public EmitOnlyContinuation(app.flow.ActionCollector source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        // Unlike the other continuations in this package, this one passes null as the first emit
        // argument instead of building a new key object.
        return source.emit(null, this);
    }
}
