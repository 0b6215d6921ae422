package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks Kotlin puts on a non-null parameter, for the Java side of the link handlers.
 */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
