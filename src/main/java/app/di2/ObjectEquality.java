package app.di2;

/**
 * Kotlin's == for the entities' equals: both null, or equal by equals().
 */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
