/*
 * Continuation state for a suspending call on a ContactStore. When resumed, it stores the result,
 * sets the resume flag and calls DrawUtils.sendWithRetry again with itself.
 */
package app.data2;

import app.render.DrawUtils;

public final class ThumbnailSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContactStore store;
    public int labelIndex;
    public Object result;
    public int coroutineState;
    public final ContactStore owner;

    public ThumbnailSaveContinuation(ContactStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is saved on this object so the re-entered call can read it from the
        // continuation.
        this.result = result;
        // The high bit marks a resumed call.
        this.coroutineState |= 0x80000000;
        // This continuation is passed back rather than a new one, so the result and state set
        // above are what the re-entered call sees.
        return DrawUtils.INSTANCE.sendWithRetry(this.owner, null, 0, this);
    }
}
