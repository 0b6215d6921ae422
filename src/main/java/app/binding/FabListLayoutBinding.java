/*
 * Groups the views of a list screen that has a floating action button, so callers reach them as
 * final fields. The constructor only stores the five references it is given. There is no inflate
 * or bind method here, so another class must find the views and pass them in.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.atv_ads_framework.f0_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

public final class FabListLayoutBinding {

    public final ConstraintLayout root;

    public final FloatingActionButton fab;

    public final f0_2 contentState;

    public final SylelinLoadingView loadingView;

    public final RecyclerView recyclerView;

    /**
     * Stores each argument in the order given, with no null check and no lookup.
     */
    public FabListLayoutBinding(ConstraintLayout constraintLayout, FloatingActionButton floatingActionButton, f0_2 contentState, SylelinLoadingView sylelinLoadingView, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.fab = floatingActionButton;
        this.contentState = contentState;
        this.loadingView = sylelinLoadingView;
        this.recyclerView = recyclerView;
    }
}
