/*
 * The constructor sets up the row's views once: it colours them from ThemeColors2.theme, wraps the
 * avatar view in an ImageLoader and registers the holder as the row's click listener. onClick then
 * reads whichever item the last bind stored.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.data.plurker.SimplePlurker;

import app.bindings.ItemUserBinding;
import app.editor.input2.ImageLoader;
import app.editor.input2.ThemeColors2;

/**
 * A plurker row of a list (CliqueListAdapter's plurker kind): avatar, name and nickname; a tap
 * opens the plurker's timeline. plurker is set by the adapter on every bind.
 */
public final class PlurkerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int TYPE_PLURKER = 1;

    public SimplePlurker plurker;
    public final ItemUserBinding binding;
    public final ImageLoader avatar;

    public PlurkerViewHolder(View itemView) {
        super(itemView);
        this.binding = ItemUserBinding.bind(itemView);
        this.avatar = new ImageLoader((ImageView) this.binding.avatar);
        // The theme is read once per holder, so a theme switched later shows only in holders
        // created after the switch.
        itemView.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
        ((TextView) this.binding.name).setTextColor(ThemeColors2.theme.getColor("plurkers.plurker.foreground"));
        ((TextView) this.binding.nick).setTextColor(ThemeColors2.theme.getColor("plurkers.plurker.nickname.foreground"));
        ((View) this.binding.divider).setBackgroundColor(ThemeColors2.theme.getColor("table.background"));
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The field is null until the first bind, so a tap on an unbound row does nothing.
        if (this.plurker != null) {
            // Only the tapped view's context and the bound item's id are passed on.
            com.bumptech.glide.d_2.z(view.getContext(), this.plurker.getId());
        }
    }
}
