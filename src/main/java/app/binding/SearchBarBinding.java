package app.binding;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding exposing a root ConstraintLayout and an AppCompat SearchView.
 */
public final class SearchBarBinding {
   public final ConstraintLayout root;
   public final SearchView searchView;

   public SearchBarBinding(ConstraintLayout root, SearchView searchView) {
      this.root = root;
      this.searchView = searchView;
   }
}
