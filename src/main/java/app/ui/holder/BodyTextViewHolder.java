/*
 * Holder whose item view is the binding's field u cast to TextView. It caches the theme's body
 * foreground color once at construction.
 */
package app.ui.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.atv_ads_framework.f0_2;

import app.editor.input2.ThemeColors2;

public final class BodyTextViewHolder extends RecyclerView.ViewHolder {
    public final f0_2 binding;
    public final int foregroundColor;

    public BodyTextViewHolder(f0_2 binding) {
        // If u is not a TextView, this cast throws ClassCastException while the holder is being
        // created.
        super((TextView) binding.u);
        this.binding = binding;
        this.foregroundColor = ThemeColors2.theme.getColor("body.foreground");
    }
}
