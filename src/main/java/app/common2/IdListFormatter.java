package app.common2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

/** String building for ids and messages ("AddSylelinSuccess(sylelinId=42)", "[42]"), and fragment transactions. */
public final class IdListFormatter {
    private IdListFormatter() {
    }

    /** builder (holding the text so far) with the id and the suffix appended. */
    public static String appendLong(long id, String suffix, StringBuilder builder) {
        builder.append(id);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendAndBuild(long id, String suffix, StringBuilder builder) {
        return appendLong(id, suffix, builder);
    }

    public static String appendToString(long id, String suffix, StringBuilder builder) {
        return appendLong(id, suffix, builder);
    }

    public static String appendId(long id, String suffix, StringBuilder builder) {
        return appendLong(id, suffix, builder);
    }

    public static String appendIdAndSuffix(long id, String suffix, StringBuilder builder) {
        return appendLong(id, suffix, builder);
    }

    /** A list of one id: "[" in builder, then id and "]". */
    public static String format(long id, String suffix, StringBuilder builder) {
        return appendLong(id, suffix, builder);
    }

    /** prefix, value, suffix: "Requested element count -1 is less than zero." */
    public static String buildMessage(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** prefix followed by the class, as in "Cannot override built-in adapter for class X". */
    public static String appendClassName(Class<?> type, String prefix) {
        return prefix + type;
    }

    /** A new transaction of the manager (the second argument is the same manager). */
    public static a_2 beginTransaction(FragmentManager manager, FragmentManager owner) {
        return new a_2(manager);
    }

    public static a_2 newTransaction(FragmentManager manager, FragmentManager owner) {
        return new a_2(manager);
    }
}
