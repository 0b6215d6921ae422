package lazyinit;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import lazy.LazyHolder;

/** The stdlib's lazy(...) functions as the app's code calls them; each makes a LazyHolder. */
public final class LazyFactory {
    private LazyFactory() {
    }

    /** lazy(initializer): synchronized, as Kotlin's default. */
    public static <T> LazyHolder<T> lazy(Function0<? extends T> initializer) {
        return new LazyHolder<>(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    /** lazy(mode, initializer) */
    public static <T> LazyHolder<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyHolder<>(mode, initializer);
    }
}
