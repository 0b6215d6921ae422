package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/** The null checks of kotlin.jvm.internal.Intrinsics as some of the app's code calls them. */
public final class NullChecks {
    private NullChecks() {
    }

    /** checkNotNullParameter: throws when a non-null parameter is null. */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNull: the !! operator. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
