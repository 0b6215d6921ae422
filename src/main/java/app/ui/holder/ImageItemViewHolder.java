/*
 * Holder with no theme colors that uses the binding's field u, cast to ImageView, as its item
 * view.
 */
package app.ui.holder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.e1_2;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
   public final e1_2 binding;

   public ImageItemViewHolder(e1_2 binding) {
      super((ImageView) binding.u);
      this.binding = binding;
   }
}
