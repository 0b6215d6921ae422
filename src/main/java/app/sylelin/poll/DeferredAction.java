package app.sylelin.poll;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.response2.ForumSylelinFragment;

import app.editor.input2.ThemeColors2;

/**
 * Runnable posted to a handler; kind picks both the expected target type and the action, so each
 * caller must pair them correctly.
 */
public final class DeferredAction implements Runnable {

    public final int kind;
    public final Object target;
    public final int index;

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
                // Index is 1-based here: choice 1 expands group 0.
                expandableListView.expandGroup(this.index - 1);
                j.j_2 alertDialogBuilder = new j.j_2(pollViewHolder.root.getContext());
                // The list becomes the dialog's whole content view.
                alertDialogBuilder.a.r = expandableListView;
                alertDialogBuilder.a().show();
                return;
            case 1:
                ForumSylelinFragment forumSylelinFragment = (ForumSylelinFragment) target;
                // If J yields null the row is not available and no scroll happens.
                RecyclerView.ViewHolder viewHolder = forumSylelinFragment.getBinding().responseList.J(this.index);
                if (viewHolder != null) {
                    // Target offset is the row's top plus the header and panel heights; for
                    // example a row top of 400 with a 120 header and an 80 panel scrolls to 600.
                    forumSylelinFragment.getBinding().scrollView.scrollTo(0, viewHolder.itemView.getTop() + forumSylelinFragment.getBinding().headerBinding.headerView.getHeight() + ((LinearLayout) forumSylelinFragment.getBinding().panelBinding.panelLayout).getHeight());
                    return;
                }
                return;
            case 2:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                View view = (View) sideSheetBehavior.I.get();
                if (view != null) {
                    sideSheetBehavior.B(view, this.index, false);
                    return;
                }
                return;
            default:
                ((r1.b_2) target).k(index);
                return;
        }
    }
}
