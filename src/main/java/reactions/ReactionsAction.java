package reactions;

/**
 * The reaction request that failed, kept by ReactionsActionError so that the screen can offer the
 * same action again (for example after the user confirms the email address).
 */
public enum ReactionsAction {
    ADD_REACTION,
    UPVOTE_REACTION,
    REVOKE_REACTION
}
