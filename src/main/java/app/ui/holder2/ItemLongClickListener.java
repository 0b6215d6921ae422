package app.ui.holder2;

import android.view.View;

import app.reactions.ReactionEntity;

/** A long press on a reaction row: passes the row's reaction to the holder's longClickAction. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ReactionViewHolder holder;
    public final ReactionEntity reaction;

    public ItemLongClickListener(ReactionViewHolder holder, ReactionEntity reaction) {
        this.holder = holder;
        this.reaction = reaction;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.longClickAction.invoke(reaction);
        return true;
    }
}
