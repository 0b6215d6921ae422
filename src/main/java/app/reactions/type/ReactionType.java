package app.reactions.type;

/**
 * What a reaction request did: added a reaction, voted one up or took one back. An unconfirmed
 * email names it when the response screen asks to verify (add_reaction, upvote_reaction,
 * revoke_reaction).
 */
public enum ReactionType {
    ADD_REACTION,
    UPVOTE_REACTION,
    REVOKE_REACTION
}
