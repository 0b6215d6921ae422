package A;

/** A bag of helpers that R8 merged into one class: the hash step of a data class's hashCode. */
public final class j_2 {
    private j_2() {
    }

    /** One step of a data class's hashCode: (value.hashCode() + hash) * multiplier. */
    public static int j(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
