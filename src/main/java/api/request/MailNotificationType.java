package api.request;

/**
 * Notifications delivered via email.
 *
 */
public enum MailNotificationType {
    /**
     * Each constant maps to a wire name in MailNotificationsRequest, and both directions must be
     * updated when constants change.
     */
    NEW_FAN,
    NEW_FRIEND,
    PRIVATE_MSG,
    MENTIONED,
    DIGEST;
}
