package qd;

import kotlin.text.StringsKt;

/** More of Kotlin's text functions (StringsKt) under their R8 names, as the app's Java code calls them. */
public final class s_2 {
    private s_2() {
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean a0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** equals(other, ignoreCase); two nulls are equal */
    public static boolean V(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** toIntOrNull: the decimal number text holds, or null */
    public static Integer b0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** toLongOrNull: the decimal number text holds, or null */
    public static Long c0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
