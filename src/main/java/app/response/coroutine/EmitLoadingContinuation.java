package app.response.coroutine;

import app.flow.ActionCollector;

import runtime.BoxedResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitLoadingContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final ActionCollector this$0;

    public EmitLoadingContinuation(ActionCollector actionCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = actionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, then re-enters emit with a new
        // BoxedResult every time.
        this.label |= 0x80000000;
        BoxedResult item = new BoxedResult(null);
        return this.this$0.emit(item, this);
    }
}
