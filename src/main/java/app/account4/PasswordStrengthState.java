package app.account4;

/**
 * Base of the password strength levels sent on ProfileEventsViewModel's event flow.
 */
public abstract class PasswordStrengthState {
}
