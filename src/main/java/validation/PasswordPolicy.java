package validation;

/**
 * The password rules of the sign-up screen as PasswordViewModel is given it; they are applied in
 * app.friends.MultiTextWatcher, where the password is typed.
 */
public final class PasswordPolicy {
}
