/*
 * Receives ReactionAdapter events, each with the adapter's current owner id (-1 before any
 * submitListWithId).
 */
package app.reactions3;

import app.reactions.ReactionEntity;

public interface ReactionListener {
    void onAddReactionClick(long ownerId);

    void onReactionClick(long ownerId, ReactionEntity reactionEntity);

    void onReactionLongClick(long ownerId, ReactionEntity reactionEntity);
}
