package app.model5;

/**
 * Who may see the user's friend list; value is the server's friend_list_privacy text.
 */
public enum SylelinPrivacy {
    PUBLIC("public"),
    FRIENDS_ONLY("friends_only"),
    ONLY_ME("only_me");

    public final String value;

    SylelinPrivacy(String value) {
        this.value = value;
    }
}
