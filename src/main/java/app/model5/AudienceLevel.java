package app.model5;

/**
 * Who may send the user private plurks; value is the server's accept_private_sylelin_from text.
 */
public enum AudienceLevel {
    ALL("all"),
    FRIENDS("friends"),
    NONE("none");

    public final String value;

    AudienceLevel(String value) {
        this.value = value;
    }
}
