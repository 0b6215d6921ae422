package qd;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's text functions (StringsKt) under their R8 names, as the app's Java code calls them. */
public final class l_2 {
    private l_2() {
    }

    /** split(delimiters): the parts of text between the delimiters, empty parts kept */
    public static List<String> x0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** isBlank: empty or only whitespace */
    public static boolean m0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim: without leading and trailing whitespace */
    public static CharSequence F0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
