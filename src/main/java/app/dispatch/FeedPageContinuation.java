/*
 * Holds the paused state of EmoticonRepository.replaceEmoticons: saved locals, a step label and
 * the value delivered on resumption. invokeSuspend stores that value and calls replaceEmoticons
 * again with this frame so it continues from the saved step.
 */
package app.dispatch;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class FeedPageContinuation extends ContinuationImpl {

    public int label;
    public EmoticonRepository repository;
    public List emoticons;
    public ObjectRef firstRef;
    public ObjectRef secondRef;
    public int index;
    public Object result;
    public final EmoticonRepository this$0;

    public FeedPageContinuation(EmoticonRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as being resumed rather than newly created.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.replaceEmoticons(0, this);
    }
}
