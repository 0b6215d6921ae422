/*
 * Toggles a response cell between expanded and collapsed. It reads the current visibility of
 * binding.leftEdge, rebinds the holder with the opposite state, and then reports the item view,
 * adapter position and new state to the holder's expandCallback.
 */
package response;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ShapeAppearanceHolder;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;

public final class ResponseToggleListener implements View.OnClickListener {
   public final int actionKind;
   public final ShapeAppearanceHolder binding;
   public final ResponseViewHolder holder;
   public final ResponseEntity response;

   public ResponseToggleListener(ShapeAppearanceHolder binding, ResponseViewHolder holder, ResponseEntity response, int actionKind) {
      this.actionKind = actionKind;
      this.binding = binding;
      this.holder = holder;
      this.response = response;
   }

   public final void onClick(View view) {
      // Both branches run the same steps, so actionKind has no effect.
      switch (this.actionKind) {
         case 0: {
            ShapeAppearanceHolder binding = this.binding;
            ResponseViewHolder holder = this.holder;
            ResponseEntity response = this.response;
            // Visibility 0 is View.VISIBLE, and XOR with true negates the check, so a visible
            // leftEdge gives expanded = false and a hidden or gone one gives true.
            boolean expanded = ((ConstraintLayout)binding.leftEdge).getVisibility() == 0 ^ true;
            // The cell is rebound before the callback runs, so the view already shows the new
            // state when the callback is told.
            holder.bind(expanded, response);
            View itemView = holder.itemView;
            // This can be RecyclerView.NO_POSITION (-1) when the holder is not bound, and it is
            // passed on unchecked.
            int position = holder.getBindingAdapterPosition();
            holder.expandCallback.onExpandToggled(itemView, position, expanded);
            break;
         }
         default: {
            ShapeAppearanceHolder binding = this.binding;
            ResponseViewHolder holder = this.holder;
            ResponseEntity response = this.response;
            boolean expanded = ((ConstraintLayout)binding.leftEdge).getVisibility() == 0 ^ true;
            holder.bind(expanded, response);
            View itemView = holder.itemView;
            int position = holder.getBindingAdapterPosition();
            holder.expandCallback.onExpandToggled(itemView, position, expanded);
         }
      }

   }
}
