package validation;

/**
 * The outcome of checking a new password on sign-up, in the order the checks run. The password
 * watcher maps VALID and EMPTY_INVALID to their own states and every other value to a message, by
 * ordinal, so the order is fixed.
 */
public enum ValidationResult {
    VALID,
    EMPTY_INVALID,
    LENGTH_TOO_SHORT_INVALID,
    LENGTH_TOO_LONG_INVALID,
    ACCOUNT_START_WITH_PASSWORD_INVALID,
    EMAIL_START_WITH_PASSWORD_INVALID,
    SINGLE_CHARACTER_PASSWORD_INVALID,
    SEQUENTIAL_NUMERIC_PASSWORD_INVALID,
    SEQUENTIAL_ALPHA_PASSWORD_INVALID,
    LEFT_SIDE_KEYBOARD_SEQUENCE_INVALID,
    COMMON_PASSWORD_PATTERNS_INVALID
}
