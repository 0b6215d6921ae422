package validationstatus;

/**
 * The server's verdict on a nickname (the "nickname_status" of APP/v2/account/validation/nickname).
 * The sign-up screen picks its message by ordinal; ERROR stands for any status the app does not
 * know.
 */
public enum NicknameValidationStatus {
    VALID,
    EXIST,
    INVALID,
    RESERVED,
    ERROR
}
