package pagefetch;

/**
 * A flag with a value, as two parts use it: a request's outcome (success and the JSON answer as
 * data) and a header scroll's state (whether flinging is enabled and the touch point, a PointF).
 */
public final class FlingState {
    public boolean success;
    public Object data;
    public boolean enabled;
    public Object touchPoint;
}
