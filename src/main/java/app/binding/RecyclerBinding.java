/*
 * Wraps one RecyclerView that serves as the root; there is no separate root field.
 */
package app.binding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
   public final RecyclerView recyclerView;

   public RecyclerBinding(RecyclerView root) {
      this.recyclerView = root;
   }
}
