package app.account4;

/**
 * How full the password strength meter on the sign-up screen is drawn.
 */
public enum StrengthMeterState {
    NONE,
    LOW,
    MEDIUM,
    HIGH
}
