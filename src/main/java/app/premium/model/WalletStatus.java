package app.premium.model;

/**
 * The state of a user's bone wallet, as the send-gift answer gives it in the wallet's status; value
 * is the server's text, and a text not listed here leaves the wallet's status null.
 */
public enum WalletStatus {
    ACTIVE("active"),
    FROZEN("frozen");

    public final String value;

    WalletStatus(String value) {
        this.value = value;
    }
}
