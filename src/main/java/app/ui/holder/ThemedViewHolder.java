/*
 * Holder around a TwoTextBinding, with firstText as its item view. It keeps the host
 * LoadingBinding that EmoticonInstallClickListener reads, along with three tints for different
 * states.
 */
package app.ui.holder;

import app.binding.TwoTextBinding;
import app.editor.input2.ThemeColors2;
import app.layout.LoadingBinding;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemedViewHolder extends RecyclerView.ViewHolder {
   public final TwoTextBinding binding;
   public final LoadingBinding host;
   public final ColorStateList tintActive;
   public final ColorStateList tintDisabled;
   public final ColorStateList tintNormal;

   public ThemedViewHolder(TwoTextBinding binding, LoadingBinding host) {
      super(binding.firstText);
      this.binding = binding;
      this.host = host;
      ColorStateList tint = ColorStateList.valueOf(ThemeColors2.theme.getColor("tint"));
      this.tintNormal = tint;
      // Only the normal tint follows the theme; the active and disabled tints are fixed colors and
      // stay the same in every theme.
      tint = ColorStateList.valueOf(Color.parseColor("#7AA716"));
      this.tintActive = tint;
      tint = ColorStateList.valueOf(Color.parseColor("#DDDDDD"));
      this.tintDisabled = tint;
   }
}
