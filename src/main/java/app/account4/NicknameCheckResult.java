package app.account4;

/**
 * The local check of the nickname field before the server is asked: nothing typed, a well-formed
 * nickname, or a malformed one. The view model switches on the ordinal.
 */
public enum NicknameCheckResult {
    EMPTY,
    VALID,
    INVALID
}
