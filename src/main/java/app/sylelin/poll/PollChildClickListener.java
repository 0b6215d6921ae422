/*
 * Handles taps on child rows in the poll results dialog built by DeferredAction, passing the row
 * id and the owning view's context on.
 */
package app.sylelin.poll;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

public final class PollChildClickListener implements ExpandableListView.OnChildClickListener {

    public final PollViewHolder owner;

    public PollChildClickListener(PollViewHolder pollViewHolder) {
        this.owner = pollViewHolder;
    }

    @Override // android.widget.ExpandableListView.OnChildClickListener
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        PollViewHolder pollViewHolder = this.owner;
        // An id of -1 returns false, which tells the list the click was not handled. Any other id
        // counts as handled.
        if (id == -1) {
            return false;
        }
        // opens the timeline of the voter with this id
        Context context = pollViewHolder.root.getContext();
        com.bumptech.glide.d_2.z(context, id);
        return true;
    }
}
