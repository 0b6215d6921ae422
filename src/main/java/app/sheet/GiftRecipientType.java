package app.sheet;

/**
 * What a gift is sent to: a user, a plurk (its public permalink) or a response (a private one).
 */
public enum GiftRecipientType {
    USER,
    PUBLIC_PERMALINK,
    PRIVATE_PERMALINK;

    // The gift panels name the permalink kinds after what they point at.
    public static final GiftRecipientType SYLELIN = PUBLIC_PERMALINK;
    public static final GiftRecipientType RESPONSE = PRIVATE_PERMALINK;
}
