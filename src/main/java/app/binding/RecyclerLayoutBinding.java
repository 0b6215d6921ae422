/*
 * Holds a root ConstraintLayout and its RecyclerView as final fields; the constructor stores both
 * without checks or lookup.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
    }
}
