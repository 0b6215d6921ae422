package app.core;

/**
 * The error texts the account server answers a registration with ("error_text"); code is the text
 * itself. UNKNOWN_ERROR stands for any text the app does not know.
 */
public enum ErrorCode {
    IDENTITY_NICKNAME_ALREADY_EXIST("IDENTITY_NICKNAME_ALREADY_EXIST"),
    IDENTITY_EMAIL_ALREADY_EXIST("IDENTITY_EMAIL_ALREADY_EXIST"),
    INVALID_GRANT_USERNAME("INVALID_GRANT_USERNAME"),
    EMAIL_INVALID("EMAIL_INVALID"),
    NOT_EXIST("NOT_EXIST"),
    BIRTHDAY_INVALID("BIRTHDAY_INVALID"),
    MIN_SIZE_VIOLATION("MIN_SIZE_VIOLATION"),
    IDENTITY_VALID_PASSWORD_LENGTH("IDENTITY_VALID_PASSWORD_LENGTH"),
    EMAIL_EXIST("EMAIL_EXIST"),
    UNKNOWN_ERROR("UNKNOWN_ERROR");

    public final String code;

    ErrorCode(String code) {
        this.code = code;
    }
}
