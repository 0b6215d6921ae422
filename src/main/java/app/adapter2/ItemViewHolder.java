package app.adapter2;

import app.binding.TitleSubtitleBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TitleSubtitleBinding binding;

    public ItemViewHolder(TitleSubtitleBinding titleSubtitleBinding) {
        // RecyclerView uses the binding's rootLayout as this row's itemView.
        super(titleSubtitleBinding.rootLayout);
        this.binding = titleSubtitleBinding;
    }
}
