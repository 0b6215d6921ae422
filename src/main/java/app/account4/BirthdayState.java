package app.account4;

/**
 * Base of the birthday step states. It declares nothing, so each subclass sets its own equality.
 */
public abstract class BirthdayState {
}
