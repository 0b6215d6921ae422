/*
 * Keeps the suspended state of ActionCollector.emit: result holds the value it resumes with, and
 * label holds its resume point. invokeSuspend records that value, then calls emit again with this
 * object so it continues where it suspended.
 */
package app.validation2;

import app.flow.ActionCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionCollector collector;

    public EmitContinuation(ActionCollector actionCollector, Continuation continuation) {
        super(continuation);
        this.collector = actionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so emit continues from its saved state.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
