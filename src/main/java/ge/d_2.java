package ge;

import com.sylelin.android.data.sylelin.Sylelin;

import app.profile.model.SylelinEntity;
import app.support.AppUtils;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.KSerializer;

/** An R8-merged bag of static helpers: Kotlin stdlib and kotlinx.serialization calls, one app mapping. */
public final class d_2 {
    private d_2() {
    }

    /** BuiltinSerializersKt.getNullable: the serializer, also reading and writing null */
    public static Id.a_2 C(KSerializer serializer) {
        if (!serializer.getDescriptor().isNullable()) {
            return new Md.T_2(serializer);
        }
        return serializer instanceof Id.a_2 ? (Id.a_2) serializer : new Md.LibrarySerializer(serializer) {
        };
    }

    /** coerceAtMost */
    public static float o(float value, float maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    /** until: the ints from start up to but not including end */
    public static IntRange i0(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** The text of a char sequence as a String. */
    public static String g0(CharSequence text) {
        return text.toString();
    }

    /** addSuppressed: records exception as suppressed by cause, unless they are the same */
    public static void h(Throwable cause, Throwable exception) {
        if (cause != exception) {
            cause.addSuppressed(exception);
        }
    }

    /** Argument check: the value must not be negative. */
    public static void a(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Argument must not be negative: " + value);
        }
    }

    /** The entity the timeline shows for a post that the server returned. */
    public static SylelinEntity y(Sylelin sylelin) {
        return AppUtils.Companion.toSylelinItem(sylelin);
    }
}
