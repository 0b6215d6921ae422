package compat;

import android.util.TypedValue;

/** The TypedValue each thread reuses while it resolves a resource, as ResourcesCompat keeps one. */
public final class ThreadLocalStore {
    public static final ThreadLocal<TypedValue> store = new ThreadLocal<>();

    private ThreadLocalStore() {
    }
}
