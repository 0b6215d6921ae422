/*
 * Continuation for a suspended TopSylelinTabCollector.emit: on resume it saves the value in result
 * and calls emit again with itself.
 */
package app.flow6;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedEmitContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final TopSylelinTabCollector owner;
    public SharedEmitContinuation(TopSylelinTabCollector $owner,

    Continuation $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells the re-entered call that it is resuming, in the usual Kotlin
        // suspend state-machine way.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
