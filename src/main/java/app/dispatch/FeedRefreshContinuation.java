/*
 * Holds the paused state of EmoticonRepository.loadGroupEmoticons, with the repository and index
 * saved across a suspension. On resumption invokeSuspend records the value and re-enters
 * loadGroupEmoticons with this frame.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedRefreshContinuation extends ContinuationImpl {

    public EmoticonRepository repository;
    public int index;
    public Object result;
    public int label;
    public final EmoticonRepository this$0;

    public FeedRefreshContinuation(EmoticonRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit flags a resumption of this frame, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadGroupEmoticons(0, this);
    }
}
