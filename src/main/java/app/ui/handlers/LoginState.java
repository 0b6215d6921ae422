/*
 * Login steps. ObserverDispatcher switches on their ordinals, so the order of the constants
 * matters.
 */
package app.ui.handlers;

public enum LoginState {
    DEFAULT,
    LOGIN,
    LOGIN_WITH_2FA,
    RESET_2FA
}
