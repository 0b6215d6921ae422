/*
 * Runs one of two deferred UI jobs chosen by kind, casting target to the type that job needs. Kind
 * 0 builds a dialog that lists a poll's results from a PollViewHolder's question and response,
 * expands one option group, and hands child clicks to PollChildClickListener. Kind 1 scrolls a
 * ForumSylelinFragment's scroll view so that a given list row is in view. Posting it to a Handler,
 * as PollSheetListener does, makes the work run on that handler's thread.
 */
package app.sylelin.poll;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import alert.AlertDialogBuilder;

import app.response2.ForumSylelinFragment;

import app.editor.input2.ThemeColors2;

public final class DeferredAction implements Runnable {

    /**
     * kind selects the branch in run. index is a 1-based option number for kind 0 and an adapter
     * position for kind 1.
     */
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The parameters come as target, index, kind, which is not the order of the fields.
     */
    public DeferredAction(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                PollViewHolder pollViewHolder = (PollViewHolder) target;
                ExpandableListView expandableListView = new ExpandableListView(pollViewHolder.root.getContext());
                expandableListView.setBackgroundColor(ThemeColors2.theme.getColor("sylelinContent.background"));
                expandableListView.setAdapter(new PollResultsAdapter(pollViewHolder.root.getContext(), pollViewHolder.question, pollViewHolder.response));
                expandableListView.setOnChildClickListener(new PollChildClickListener(pollViewHolder));
                // Option numbers start at 1 and groups start at 0, so index 3 expands group 2.
                expandableListView.expandGroup(this.index - 1);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(pollViewHolder.root.getContext());
                alertDialogBuilder.params.view = expandableListView;
                alertDialogBuilder.create().show();
                return;
            case 1:
                ForumSylelinFragment forumSylelinFragment = (ForumSylelinFragment) target;
                // If the lookup yields null the row is not available and no scroll happens.
                RecyclerView.ViewHolder viewHolder = forumSylelinFragment.getBinding().recyclerView.findViewHolderForAdapterPosition(this.index);
                if (viewHolder != null) {
                    // The target offset is the row's top inside the list plus the heights of the
                    // article layout and the empty state. For example, a row at top 120 with an
                    // 800-pixel article and an empty state of height 0 scrolls to 920.
                    forumSylelinFragment.getBinding().scrollView.scrollTo(0, viewHolder.itemView.getTop() + forumSylelinFragment.getBinding().articleLayout.rootLayout.getHeight() + ((LinearLayout) forumSylelinFragment.getBinding().emptyState.root).getHeight());
                    return;
                }
                return;
            default:
                // Kinds 2 on (a side sheet's settling and an emoji font callback, library code
                // nothing in the app posts) are in DeferredActionInternals.
                throw new IllegalStateException("no deferred action of kind " + this.kind);
        }
    }
}
