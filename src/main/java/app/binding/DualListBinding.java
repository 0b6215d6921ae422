package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the search page (SearchSuggestionsFragment): a root ConstraintLayout, its two lists and
 * the layout whose background is the page's (footer), each stored as passed.
 */
public final class DualListBinding {
   public final ConstraintLayout root;
   public final RecyclerView firstList;
   public final RecyclerView secondList;
   public final ConstraintLayout footer;

   public DualListBinding(ConstraintLayout root, RecyclerView firstList, RecyclerView secondList, ConstraintLayout footer) {
      this.root = root;
      this.firstList = firstList;
      this.secondList = secondList;
      this.footer = footer;
   }
}
