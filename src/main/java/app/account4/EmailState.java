package app.account4;

/**
 * Base of the email field states. It declares nothing, so each subclass sets its own equality.
 */
public abstract class EmailState {
}
