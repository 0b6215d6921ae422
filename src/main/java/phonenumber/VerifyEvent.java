package phonenumber;

/**
 * Base of the events the phone verification screen renders. It declares nothing, so each subclass sets its own equality.
 */
public abstract class VerifyEvent {
}
