/*
 * A Runnable that looks up the response with a given id in the fragment's response adapter. When
 * it finds one, it posts a DeferredAction with that index to the recycler view. The action
 * therefore runs on a later pass of the view's message queue, not during this run.
 */
package app.response2;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.ToolbarScrollLayoutBinding;
import app.sylelin.poll.DeferredAction;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ScrollToResponse implements Runnable {

    public final ForumSylelinFragment fragment;
    public final long responseId;

    public ScrollToResponse(ForumSylelinFragment forumSylelinFragment, long j) {
        this.fragment = forumSylelinFragment;
        this.responseId = j;
    }

    @Override
    public final void run() {
        Number position;
        ForumSylelinFragment forumSylelinFragment = this.fragment;
        Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
        // Throws if the fragment's response adapter has not been set yet.
        ListAdapter listAdapter = forumSylelinFragment.responseAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseAdapter");
            throw null;
        }
        List<Object> currentList = listAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        Iterator<Object> it = currentList.iterator();
        // Index of the response with the wanted id, or -1 when it is not listed.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            // Entries with a null id never match, and if ids repeat, the first match wins.
            // Example: ids [4, null, 9] with target 9 give index 2.
            Long responseId = ((ResponseEntity) it.next()).getResponseId();
            if (responseId != null && responseId.longValue() == this.responseId) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            position = Integer.valueOf(i);
        } else {
            position = null;
        }
        // When the id is not listed, nothing is posted and the list is left as it is.
        if (position != null) {
            int index = position.intValue();
            ToolbarScrollLayoutBinding binding = forumSylelinFragment.getBinding();
            DeferredAction deferredAction = new DeferredAction(forumSylelinFragment, index, 1);
            binding.recyclerView.post(deferredAction);
        }
    }
}
