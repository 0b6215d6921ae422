package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import ui.layout.SylelinInfoBinding;
import items.ItemUserBinding;

/**
 * Holds the views of a toolbar screen with a scrollable list. The fields are final, and the
 * constructor is the only place they are set.
 */
public final class ToolbarScrollLayoutBinding {

    public final CustomRootLayout root;

    public final ConstraintLayout contentLayout;

    public final CardView cardView;

    public final FloatingActionButton fab;

    public final FrameSource searchBar;

    /**
     * This field and headerState are nested bindings, not views; reach their child views through
     * them.
     */
    public final SylelinInfoBinding emptyState;

    public final ImageView imageView;

    public final LinearLayout linearLayout;

    public final SylelinLoadingView loadingView;

    public final NestedScrollView scrollView;

    public final ItemUserBinding headerState;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final Toolbar toolbar;

    public final TextView primaryText;

    public final TextView secondaryText;

    /**
     * All four TextView parameters share one type, so their order is not type-checked. They map in
     * order to titleText, subtitleText, primaryText and secondaryText, and swapping arguments
     * silently swaps the fields.
     */
    public ToolbarScrollLayoutBinding(CustomRootLayout customRootLayout, ConstraintLayout constraintLayout, CardView cardView, FloatingActionButton floatingActionButton, FrameSource frameLayout, SylelinInfoBinding sylelinInfoBinding, ImageView imageView, LinearLayout linearLayout, SylelinLoadingView sylelinLoadingView, NestedScrollView nestedScrollView, ItemUserBinding itemUserBinding, RecyclerView recyclerView, TextView textView, TextView textView2, Toolbar toolbar, TextView textView3, TextView textView4) {
        this.root = customRootLayout;
        this.contentLayout = constraintLayout;
        this.cardView = cardView;
        this.fab = floatingActionButton;
        this.searchBar = frameLayout;
        this.emptyState = sylelinInfoBinding;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.loadingView = sylelinLoadingView;
        this.scrollView = nestedScrollView;
        this.headerState = itemUserBinding;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.toolbar = toolbar;
        this.primaryText = textView3;
        this.secondaryText = textView4;
    }
}
