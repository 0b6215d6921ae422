package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * Binding exposing a root ConstraintLayout, a SylelinLoadingView, a MaterialToolbar and a
 * RecyclerView; all are final and set once here.
 */
public final class LoadingToolbarBinding {
   public final ConstraintLayout root;
   public final SylelinLoadingView loadingView;
   public final MaterialToolbar toolbar;
   public final RecyclerView recyclerView;

   public LoadingToolbarBinding(ConstraintLayout root, SylelinLoadingView loading, MaterialToolbar topAppBar, RecyclerView typeRecyclerView) {
      this.root = root;
      this.loadingView = loading;
      this.toolbar = topAppBar;
      this.recyclerView = typeRecyclerView;
   }
}
