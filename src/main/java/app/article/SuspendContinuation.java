/*
 * Holds the state of a ForumResponseViewModel.loadResponses call across suspension: the view
 * model, the current response and the last result. When resumed, invokeSuspend stores the result,
 * sets the top bit of stateBits (Integer.MIN_VALUE), and calls loadResponses again with null, 0L
 * and this object.
 */
package app.article;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public ForumResponseViewModel state;
    public ResponseEntity response;
    public Object result;
    public int stateBits;
    public final /* synthetic */ ForumResponseViewModel this$0;

    public SuspendContinuation(ForumResponseViewModel forumResponseViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = forumResponseViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return ForumResponseViewModel.loadResponses(this.this$0, null, 0L, this);
    }
}
