package validation;

/**
 * The password check of the sign-up screen as PasswordViewModel is given it. The rules themselves
 * (length, character classes, common passwords) run where the password is typed, in
 * app.friends.MultiTextWatcher, which publishes the resulting state on the view model.
 */
public final class PasswordValidator {
}
