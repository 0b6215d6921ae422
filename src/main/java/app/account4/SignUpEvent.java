package app.account4;

/**
 * Base of the events the sign-up flow sends to the register screens. It declares nothing, so each subclass sets its own equality.
 */
public abstract class SignUpEvent {
}
