/*
 * Wraps a BindingProvider so that its value is produced once and then cached. The first get calls
 * the wrapped provider under a lock and stores the result; later calls return the stored value
 * without locking.
 */
package app.inject;

import app.sylelin.util.ValueSupplier;

public final class ScopedProvider implements ValueSupplier {
    /**
     * A sentinel compared by identity, so even a null result from the provider counts as a cached
     * value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile BindingProvider provider;

    public static ValueSupplier wrapProvider(BindingProvider provider) {
        if ((Object) provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.provider = provider;
        return scopedProvider;
    }

    public ScopedProvider() {
        super();
    }

    @Override
    public final Object get() {
        // Double-checked locking: the provider is invoked once and its result is cached.
        Object instance = this.instance;
        Object obj = UNINITIALIZED;
        if (instance == obj) {
            synchronized (this) {
                instance = this.instance;
                if (instance == obj) {
                    instance = this.provider.get();

                    // The lock is reentrant, so the provider may have called back into get on the
                    // same thread and already stored a value. A different result from that inner
                    // call throws, while the identical object is accepted.
                    Object obj2 = this.instance;
                    boolean z = (obj2 == obj || obj2 == instance) ? false : true;

                    if (z) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + obj2 + " & " + instance + ". This is likely due to a circular dependency."
                        );
                    }
                    this.instance = instance;
                    // Once instance is set, the provider is never called again, so dropping it
                    // lets it be collected.
                    this.provider = null;
                }
            }
        }
        return instance;
    }
}
