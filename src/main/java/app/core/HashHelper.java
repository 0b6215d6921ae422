/*
 * Static helpers for the data classes' hashCode and toString, where each alias forwards to one
 * core method. combine does the hash steps and concat builds three-part strings. builder starts a
 * toString, and appendAndBuild or appendAll finishes it. A toString therefore takes two calls in
 * order: the StringBuilder returned by a builder-style method is passed into a finishing method.
 * Changing a core method changes every alias that forwards to it.
 */
package app.core;

import app.glide.ScrollEventSink;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.Encoder;

/**
 * Small shared helpers of the data classes: a step of a hashCode, the pieces of a toString, a
 * logging hand-off and a storage unit's size.
 */
public final class HashHelper {
    /**
     * The class has only static members, and the private constructor keeps it from being
     * instantiated.
     */
    private HashHelper() {
    }

    /** One step of a data class's hashCode: (hash + value's hash) * multiplier; null hashes as 0. */
    public static int combine(Object value, int hash, int multiplier) {
        // Int arithmetic wraps on overflow without any error. Example: value "a" (hash 97), hash 0
        // and multiplier 31 give (0 + 97) * 31 = 3007.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // The data classes name the same step in several ways.
    public static int combineHash(Object value, int hash, int multiplier) {
        // Each of these aliases returns exactly what combine returns for the same arguments, so a
        // hashCode can chain them in any mix.
        return combine(value, hash, multiplier);
    }

    public static int accumulateHash(Object value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int hashField(Object value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int hashStep(Object value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int mixHash(Object value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int hashWithSeed(Object value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int hashString(Object value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int j(Object value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static String concat(String prefix, Object value, String suffix) {
        // String concatenation writes a null value as "null", and a null prefix or suffix the same
        // way.
        return prefix + value + suffix;
    }

    public static String wrap(String prefix, Object value, String suffix) {
        return concat(prefix, value, suffix);
    }

    public static String buildUrl(String prefix, Object value, String suffix) {
        return concat(prefix, value, suffix);
    }

    /** A toString begun: prefix, first, middle, second, then the next field's label. */
    public static StringBuilder builder(String prefix, Object first, String middle, Object second, String next) {
        // StringBuilder.append writes a null field as "null". The returned builder is new and must
        // be handed to a finishing method to produce the string.
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(next);
    }

    public static StringBuilder startBuilder(String prefix, Object first, String middle, Object second, String next) {
        return builder(prefix, first, middle, second, next);
    }

    public static StringBuilder builderOf(String prefix, Object first, String middle, Object second, String next) {
        return builder(prefix, first, middle, second, next);
    }

    public static StringBuilder buildPrefix(String prefix, Object first, String middle, Object second, String next) {
        return builder(prefix, first, middle, second, next);
    }

    /** A toString ended: the last value and the closing text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        // The builder is changed in place, so reusing it after this call would carry the earlier
        // text along.
        return builder.append(value).append(suffix).toString();
    }

    public static String finishInt(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendLast(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendValue(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendInt(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendIntAndClose(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendNumberAndSuffix(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    /** The last two fields and the closing text. */
    public static String appendAll(StringBuilder builder, Object first, String middle, Object second, String suffix) {
        // Works like appendAndBuild, but appends two values with middle between them before the
        // closing suffix.
        return builder.append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String finishBuilder(StringBuilder builder, Object first, String middle, Object second, String suffix) {
        return appendAll(builder, first, middle, second, suffix);
    }

    public static String buildDetails(StringBuilder builder, Object first, String middle, Object second, String suffix) {
        return appendAll(builder, first, middle, second, suffix);
    }

    public static void log(ScrollEventSink sink, String message) {
        // Only forwards the message, and a null sink throws NullPointerException here.
        sink.log(message);
    }

    /** Bytes in one unit, numbered 1 to 5 from terabytes down to bytes. */
    public static long getScale(int unit) {
        // Example: unit 3 gives 1 << 20 = 1048576, and unit 5 gives 1. Units outside 1 to 5 are
        // not rejected. Unit 0 shifts by 50, and unit 6 asks for a shift of -10, which Java masks
        // to 54 for a long.
        return 1L << (10 * (5 - unit));
    }

    public static void encodeSerializableValue(Encoder encoder, SerializationStrategy serializer, Object value) {
        // Delegates straight to the serializer, which writes value to the encoder.
        serializer.serialize(encoder, value);
    }
}
