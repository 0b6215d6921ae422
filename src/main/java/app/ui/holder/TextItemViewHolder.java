/*
 * Holder that casts the MultiTypeHolder's value to TextView for its item view and caches the table
 * item foreground color at construction.
 */
package app.ui.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.ThemeColors2;
import app.dispatch2.MultiTypeHolder;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
   public final MultiTypeHolder binding;
   public final int textColor;

   public TextItemViewHolder(MultiTypeHolder binding) {
      super((TextView) binding.value);
      this.binding = binding;
      this.textColor = ThemeColors2.theme.getColor("table.item.foreground");
   }
}
