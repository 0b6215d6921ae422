package phone;

/**
 * Why sending a new verification code failed, matched on the server's error string; UNKNOWN for any other.
 * The screen picks its message by ordinal, so the order of the constants is fixed.
 */
public enum ResendCodeError {
    USER_NOT_FOUND("user_not_found"),
    TOO_MANY_REQUESTS("too_many_requests"),
    PHONE_ALREADY_VERIFIED("phone_already_verified"),
    UNKNOWN("unknown");

    /** The error string the server answers with. */
    public final String code;

    ResendCodeError(String code) {
        this.code = code;
    }
}
