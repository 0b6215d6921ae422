package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of forum_list_fragment that ForumListFragment reads. */
public final class ForumListFragmentBinding {
    public final ConstraintLayout root;
    /** btn_single_forum_mode: in the empty view, switches to the list of all forums. */
    public final Button switchTabButton;
    /** tv_no_forum_view */
    public final TextView emptyText;
    /** view_group_no_forum: shown instead of the list when it is empty. */
    public final ConstraintLayout emptyView;
    /** view_group_sylelin_forum_list */
    public final RecyclerView forumList;

    public ForumListFragmentBinding(ConstraintLayout root, Button switchTabButton, TextView emptyText,
            ConstraintLayout emptyView, RecyclerView forumList) {
        this.root = root;
        this.switchTabButton = switchTabButton;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.forumList = forumList;
    }
}
