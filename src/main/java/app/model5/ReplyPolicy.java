package app.model5;

/**
 * From whom the user accepts gifts; value is the server's accept_gift text.
 */
public enum ReplyPolicy {
    ALWAYS("always"),
    FRIENDS_ONLY("friends_only"),
    NEVER("never");

    public final String value;

    ReplyPolicy(String value) {
        this.value = value;
    }
}
