package o5;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import lazy.LazyHolder;

/** The stdlib's lazy helpers (LazyKt.lazy) under the minified name the app's fragments call. */
public final class a_2 {
    private a_2() {
    }

    /** lazy(mode, initializer). */
    public static <T> LazyHolder<T> K(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyHolder<>(mode, initializer);
    }

    /** lazy(initializer): synchronized on first use. */
    public static <T> LazyHolder<T> L(Function0<? extends T> initializer) {
        return new LazyHolder<>(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }
}
