package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding of a ConstraintLayout screen root with two views, used by two screens: the forum
 * host (layout forum_activity: its fragment container and loading view) and the plurk info list
 * (its content container and toolbar). Each reads the two views under its own names.
 */
public final class ItemUserBinding {
    public final ConstraintLayout root;
    /** The first view: the forum's fragment container, or the info list's content container. */
    public final View fragmentContainer;
    public final View container;
    /** The second view: the forum's loading view, or the info list's toolbar. */
    public final View loadingView;
    public final View toolbar;

    public ItemUserBinding(ConstraintLayout root, View first, View second) {
        this.root = root;
        this.fragmentContainer = first;
        this.container = first;
        this.loadingView = second;
        this.toolbar = second;
    }
}
