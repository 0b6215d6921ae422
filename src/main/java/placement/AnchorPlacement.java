package placement;

/**
 * Enum values that the minifier turned into ints keep ordinal + 1, with 0 for null. These give the
 * ordinal back.
 */
public final class AnchorPlacement {
    private AnchorPlacement() {
    }

    /** The ordinal of an enum kept as an int; 0 (a null enum) throws. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** Same as ordinal(value). */
    public static int ordinalOf(int value) {
        return ordinal(value);
    }

    /** A builder holding text followed by suffix, for the caller to append more. */
    public static StringBuilder concat(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }
}
