/*
 * RecyclerView holder that only keeps an ImageTitleBinding and uses its root as the item view.
 */
package shortcut;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTitleBinding;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final ImageTitleBinding binding;

    public SimpleViewHolder(ImageTitleBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
