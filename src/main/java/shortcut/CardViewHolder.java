/*
 * RecyclerView holder for a shortcut card item that keeps its view binding and a
 * NotificationParams handler as fields.
 */
package shortcut;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.NotificationParams;
import app.databinding.ItemShortcutCardBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ItemShortcutCardBinding binding;

    public final NotificationParams handler;

    public CardViewHolder(ItemShortcutCardBinding binding, NotificationParams handler) {
        // binding.root must be a CardView, or construction throws ClassCastException.
        super((CardView) binding.root);
        this.binding = binding;
        this.handler = handler;
    }
}
