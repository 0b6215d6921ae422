package text;

/**
 * The limit check that Kotlin's CharSequence.split(regex, limit) runs before splitting: a negative
 * limit is refused (0 means no limit).
 */
public final class StringLengthCalculator {
    private StringLengthCalculator() {
    }

    public static void checkLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
