package app.reactions;

/**
 * One entry of a sylelin's reaction row: a reaction (ReactionEntity) or one of the two
 * add-reaction buttons (AddReactionsEntity, AddReactionsWithTextEntity). ReactionAdapter shows
 * each kind with its own view type.
 */
public interface ListEntry {
}
