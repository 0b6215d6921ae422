/*
 * Continuation passed to EmoticonLocalSource.syncEmoticons. When resumed, it stores the incoming
 * result and re-enters syncEmoticons with this same object. The stored result and flags are
 * carried back into that call, which can tell it has been resumed rather than started fresh.
 */
package app.emoticon4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public EmoticonLocalSource pending;
    public Object result;
    public int resumeFlags;
    public final EmoticonLocalSource machine;

    public StateMachineContinuation(EmoticonLocalSource emoticonLocalSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.machine = emoticonLocalSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the resume marker bit before re-entering the state machine
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.machine.syncEmoticons(this);
    }
}
