package com.bumptech.glide;

import android.content.res.Resources;

import java.util.Collections;
import java.util.List;

/** Small app helpers kept under this name by the minifier (nothing of Glide's): dp sizes and one-element lists. */
public final class GlideTrace {
    private GlideTrace() {
    }

    /** dp in whole pixels of the device's density. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A list of the one element (listOf). */
    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    /** A list of the one element (listOf), as the reaction parameters take it. */
    public static <T> List<T> any(T element) {
        return Collections.singletonList(element);
    }
}
