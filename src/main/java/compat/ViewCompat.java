package compat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * androidx.core's ViewCompat as the topic header names it: its table of the views it keeps
 * property animators for (the same table as A1.h0_2.a), which the code reads where the original
 * loaded the class.
 */
public final class ViewCompat {
    public static final WeakHashMap<View, Object> viewPropertyAnimatorMap = A1.h0_2.a;

    private ViewCompat() {
    }
}
