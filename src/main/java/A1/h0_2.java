package A1;

import android.view.View;

import java.util.WeakHashMap;

/**
 * androidx.core's ViewCompat as the app's code names it. a is its table of the views it keeps
 * property animators for, held weakly; the app's code reads it where the original loaded the class
 * before calling a ViewCompat member.
 */
public final class h0_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private h0_2() {
    }
}
