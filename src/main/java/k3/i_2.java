package k3;

/** The hash step of a data class's hashCode, as the app's code names it. */
public final class i_2 {
    private i_2() {
    }

    /** (hash so far + value's hash) * multiplier: folds one more field into a data class hash. */
    public static int p(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
