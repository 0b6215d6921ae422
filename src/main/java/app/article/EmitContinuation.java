/*
 * Holds the suspended state of a BannedUserCollector emit call: two saved slots, the last resume
 * value and a label. Resuming stores that value, sets the top bit of label and calls emit again
 * with a new DepthFilteredList.
 */
package app.article;

import kotlin.coroutines.Continuation;

import lang.DepthFilteredList;

import suspending.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object firstSlot;
    public Object secondSlot;
    public Object result;
    public int label;
    public final BannedUserCollector outer;

    public EmitContinuation(BannedUserCollector bannedUserCollector, Continuation continuation) {
        super(continuation);
        this.outer = bannedUserCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set before emit runs, so emit reads the label with it already set.
        this.label |= Integer.MIN_VALUE;
        DepthFilteredList listener = new DepthFilteredList(null);
        return this.outer.emit(listener, this);
    }
}
