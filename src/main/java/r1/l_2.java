package r1;

import android.util.TypedValue;

/** ResourcesCompat's per-thread TypedValue, under the name the Java composables name it. */
public final class l_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private l_2() {
    }
}
