package phonenumber;

/**
 * Base of the states the phone number screen renders. It declares nothing, so each subclass sets its own equality.
 */
public abstract class ViewState {
}
