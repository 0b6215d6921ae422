package app.account4;

/**
 * The local check of the email field before the server is asked: nothing typed, a well-formed
 * email, or a malformed one. The view model switches on the ordinal.
 */
public enum EmailCheckResult {
    EMPTY,
    VALID,
    INVALID
}
