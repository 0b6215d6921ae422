/*
 * Holds the suspended state of a UserResultCollector.emit call: two saved locals, the resume
 * result and the step label. Resuming stores the result, sets the top bit of label and calls emit
 * again with this continuation.
 */
package app.account2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import runtime.BoxedResult;

public final class SearchEmitContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public final UserResultCollector this$0;
    public int label;

    public SearchEmitContinuation(UserResultCollector userResultCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = userResultCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        BoxedResult boxedResult = new BoxedResult(null);
        return this.this$0.emit(boxedResult, this);
    }
}
