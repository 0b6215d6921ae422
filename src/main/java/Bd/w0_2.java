package Bd;

/**
 * A state flow holding one value, as the app's code names it (see app.flow.CollectableFlow), with
 * the short names its callers use: o sets the value, p(expected, value) and n(expected, value)
 * set it unless the flow no longer holds expected (null: whatever it holds).
 */
public class w0_2<T> extends app.flow.CollectableFlow<T> {
    public w0_2(T initial) {
        super(initial);
    }

    public final void o(T value) {
        setValue(value);
    }

    public final boolean p(Object expected, Object value) {
        return updateState(expected, value);
    }

    public final boolean n(Object expected, Object value) {
        return updateState(expected, value);
    }
}
