package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * The app's lazy value (kotlin.Lazy): computes the initializer's result on the first getValue, by
 * the stdlib's lazy of the given mode, and keeps it. The lazy helpers hand out this class.
 */
public final class LazyHolder<T> implements LazyValue<T> {
    private final Lazy<T> lazy;

    public LazyHolder(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(mode, initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
