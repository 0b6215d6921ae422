/*
 * Holder that uses binding field u, cast to ImageView, as its item view; BodyTextViewHolder uses
 * the same binding type with a TextView.
 */
package app.ui.holder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.atv_ads_framework.f0_2;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
   public final f0_2 binding;

   public ImageViewHolder(f0_2 binding) {
      super((ImageView) binding.u);
      this.binding = binding;
   }
}
