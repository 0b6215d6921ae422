/*
 * Callback handed to ReactionViewHolder by ReactionAdapter. Invoking it with a ReactionEntity
 * forwards that entry and the adapter's ownerId to the matching ReactionListener method, then
 * returns Unit.
 */
package app.reactions3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.reactions.ReactionEntity;

import kotlin.jvm.functions.Function1;

/** Forwards a reaction click (kind 0) or long click (any other kind) to the adapter's listener. */
public final class ReactionEventHandler implements Function1 {
    public final int kind;
    /**
     * The owner's fields are read at invoke time, so the listener and ownerId are the ones current
     * when the tap happens.
     */
    public final ReactionAdapter owner;

    public ReactionEventHandler(ReactionAdapter reactionAdapter, int kind) {
        this.kind = kind;
        this.owner = reactionAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // The argument must be a ReactionEntity; anything else fails this cast.
        ReactionEntity reaction = (ReactionEntity) obj;
        switch (kind) {
            case 0:
                ReactionAdapter this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(reaction, "reactionEntity");
                ReactionListener reactionListener = this$0.listener;
                // With no listener the event is dropped, and Unit is still returned.
                if (reactionListener != null) {
                    reactionListener.onReactionClick(this$0.ownerId, reaction);
                }
                return unit;
            default:
                ReactionAdapter this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(reaction, "reactionEntity");
                ReactionListener reactionListener2 = this$02.listener;
                if (reactionListener2 != null) {
                    reactionListener2.onReactionLongClick(this$02.ownerId, reaction);
                }
                return unit;
        }
    }
}
