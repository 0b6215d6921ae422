package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding exposing a root ConstraintLayout, two RecyclerViews and a content ConstraintLayout, each
 * stored as passed.
 */
public final class DualListBinding {
   public final ConstraintLayout root;
   public final RecyclerView list1;
   public final RecyclerView list2;
   public final ConstraintLayout content;

   public DualListBinding(ConstraintLayout root, RecyclerView list1, RecyclerView list2, ConstraintLayout content) {
      this.root = root;
      this.list1 = list1;
      this.list2 = list2;
      this.content = content;
   }
}
