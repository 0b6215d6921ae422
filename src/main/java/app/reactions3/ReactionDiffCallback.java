/*
 * DiffUtil callback for reaction lists. Two entries are the same item when their classes match
 * and, for reactions, when the emoticon hashId also matches. Contents are compared with the
 * entries' own equals.
 */
package app.reactions3;

import kotlin.jvm.internal.Intrinsics;

import app.reactions.AddReactionsEntity;
import app.reactions.AddReactionsWithTextEntity;
import app.reactions.ListEntry;
import app.reactions.ReactionEntity;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.NoWhenBranchMatchedException;

public final class ReactionDiffCallback extends DiffUtil.ItemCallback<ListEntry> {
    public static final ReactionDiffCallback INSTANCE = new ReactionDiffCallback();

    @Override
    public boolean areContentsTheSame(ListEntry oldItem, ListEntry newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // What counts as changed content depends on how each entry type defines equals.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(ListEntry oldItem, ListEntry newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Past this check both entries share a class, so each add-button entry matches any other
        // entry of its kind.
        if (oldItem.getClass() != newItem.getClass()) {
            return false;
        }
        if (oldItem instanceof AddReactionsEntity) {
            return newItem instanceof AddReactionsEntity;
        }
        if (oldItem instanceof AddReactionsWithTextEntity) {
            return newItem instanceof AddReactionsWithTextEntity;
        }
        if (oldItem instanceof ReactionEntity) {
            // Reactions are matched by emoticon hashId. For example, two entries with the same
            // hashId but counts 3 and 4 are one item, which is then passed to areContentsTheSame.
            return (newItem instanceof ReactionEntity) && Intrinsics.areEqual(((ReactionEntity) oldItem).emoticon.hashId, ((ReactionEntity) newItem).emoticon.hashId);
        }
        // Any other ListEntry subtype fails.
        throw new NoWhenBranchMatchedException();
    }
}
