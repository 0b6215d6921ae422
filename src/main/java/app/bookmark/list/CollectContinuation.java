/*
 * Suspension state for ActionCollector's emit. When resumed, it saves the incoming result, sets
 * the sign bit of label, and calls the collector's emit again with a BoxedResult holding null and
 * itself as the continuation.
 */
package app.bookmark.list;

import app.flow.ActionCollector;

import runtime.BoxedResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final ActionCollector this$0;

    public CollectContinuation(ActionCollector actionCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = actionCollector;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        BoxedResult boxedResult = new BoxedResult(null);
        return this.this$0.emit(boxedResult, this);
    }
}
