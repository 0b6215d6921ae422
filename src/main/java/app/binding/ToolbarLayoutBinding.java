/*
 * Exposes just the root ConstraintLayout, set by either constructor; any child view a caller needs
 * is reached through root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarLayoutBinding {
   public final ConstraintLayout root;

   public ToolbarLayoutBinding(ConstraintLayout root, TextView textview) {
      this.root = root;
   }

   public ToolbarLayoutBinding(ConstraintLayout root, ImageView imageview0, RecyclerView recyclerview, TextView textview) {
      this.root = root;
   }
}
