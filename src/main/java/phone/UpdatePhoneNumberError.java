package phone;

/**
 * Why setting a phone number failed, matched on the server's error string; UNKNOWN for any other.
 * The screen picks its message by ordinal, so the order of the constants is fixed.
 */
public enum UpdatePhoneNumberError {
    USER_NOT_FOUND("user_not_found"),
    TOO_MANY_REQUESTS("too_many_requests"),
    INVALID_PHONE_NUMBER("invalid_phone_number"),
    UNKNOWN("unknown");

    /** The error string the server answers with. */
    public final String code;

    UpdatePhoneNumberError(String code) {
        this.code = code;
    }
}
