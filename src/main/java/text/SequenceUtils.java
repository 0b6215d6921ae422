package text;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence functions (kotlin.text.StringsKt) as the text watchers call them. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** True when text holds other anywhere, optionally ignoring case. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
