package app.ui.holder2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Holds one reaction row of ReactionAdapter. A tap on the row passes its reaction to clickAction
 * (through ActionClickListener), a long press to longClickAction (through ItemLongClickListener).
 */
public final class ReactionViewHolder extends RecyclerView.ViewHolder {
    public final ReactionItemBinding binding;
    public final Function1 clickAction;
    public final Function1 longClickAction;

    public ReactionViewHolder(ReactionItemBinding binding, Function1 clickAction, Function1 longClickAction) {
        super(binding.root);
        this.binding = binding;
        this.clickAction = clickAction;
        this.longClickAction = longClickAction;
    }
}
