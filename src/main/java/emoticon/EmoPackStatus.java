package emoticon;

/**
 * How a pack install ended, as the install answer gives it in status; code is the server's text,
 * and a text not listed here counts as FAIL.
 */
public enum EmoPackStatus {
    SUCCESS("success"),
    FAIL("fail");

    public final String code;

    EmoPackStatus(String code) {
        this.code = code;
    }
}
