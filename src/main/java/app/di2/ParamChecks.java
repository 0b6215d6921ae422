package app.di2;

import kotlin.jvm.internal.Intrinsics;

/** Parameter checks as the app's container definitions call them (Kotlin's Intrinsics). */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Throws NullPointerException naming paramName when value is null. */
    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
