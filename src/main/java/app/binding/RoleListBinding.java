/*
 * Holds the role list screen's views together: the constructor stores each reference once, and all
 * fields are final, so a binding keeps pointing at the views it was built with.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the forum role list (RoleListFragment): a toolbar with back button and title, the list. */
public final class RoleListBinding {
    /**
     * Only root is private and is read through getRoot; the other views are public fields read
     * directly.
     */
    private final ConstraintLayout root;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final Toolbar toolbar;

    public RoleListBinding(ConstraintLayout root, ImageView backButton, RecyclerView recyclerView, TextView titleView,
            Toolbar toolbar) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
