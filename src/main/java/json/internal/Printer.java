package json.internal;

import kotlinx.serialization.json.internal.StringOpsKt;

/** kotlinx.serialization's JSON string printing under another name. */
public final class Printer {
    private Printer() {
    }

    /** Appends value as a quoted JSON string, escaping what JSON requires. */
    public static void printQuoted(StringBuilder builder, String value) {
        StringOpsKt.printQuoted(builder, value);
    }
}
