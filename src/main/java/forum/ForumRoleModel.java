package forum;

/** The pages of a post's info list (who favorited, replurked, reacted, was messaged, was excluded). */
public enum ForumRoleModel {
    FAVORERS,
    REPLURKERS,
    REACTIONS,
    PRIVATE_MESSAGE_TO,
    EXCLUDED_MEMBERS
}
