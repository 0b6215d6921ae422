/*
 * Lets tapped text drop one entry, by key, from the selector activity's selection and redraw the
 * result list. It reaches the activity through the dispatcher's payload.
 */
package app.friends;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.LongSparseArray;
import android.view.View;

import app.dispatch3.AppDispatcher;

import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;

/**
 * Clickable span that removes the friend from the selection list.
 */
public final class RemoveFriendSpan extends ClickableSpan {

    public final long key;
    public final AppDispatcher activityHolder;

    public RemoveFriendSpan(long key, AppDispatcher activityHolder) {
        this.key = key;
        this.activityHolder = activityHolder;
    }

    @Override
    public void onClick(View widget) {
        // the holder's payload is the selector activity
        MultiFriendSelectorActivity activity = (MultiFriendSelectorActivity) activityHolder.payload;
        // The key is removed from the id map first and then passed to removeSelection; a key that
        // is absent leaves the LongSparseArray unchanged.
        LongSparseArray selectedItems = activity.selectedById;
        selectedItems.remove(key);
        activity.removeSelection(key);
        activity.resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the default link color from the superclass but draws without underline or shadow.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
