package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The views of the emoticon pack install screen: the pack's rows under a toolbar, and the loading
 * view with the overlay that covers the rows while the pack loads.
 */
public final class EmoticonPackInstallBinding {
    public final ConstraintLayout root;
    public final SylelinLoadingView loadingView;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final View overlayView;

    public EmoticonPackInstallBinding(ConstraintLayout root, SylelinLoadingView loadingView, MaterialToolbar toolbar, RecyclerView recyclerView, View overlayView) {
        this.root = root;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.overlayView = overlayView;
    }
}
