/*
 * Picks one shared BaseRandomProvider when the class loads, based on VersionInfo.sdkInt, and also
 * exposes a FallbackRandomProvider.
 */
package app.random;

import sdk.VersionInfo;

import platformrandom.SecureRandomProvider;

abstract public class RandomProvider {
    public static final FallbackRandomProvider fallbackProvider;
    public static final BaseRandomProvider provider;

    static {
        fallbackProvider = new FallbackRandomProvider();

        BaseRandomProvider chosen;
        Integer sdk = VersionInfo.sdkInt;
        boolean old = false;
        // A null sdkInt counts as new and selects SecureRandomProvider. For example, 33 gives the
        // thread-local provider and 34 the secure one.
        if (sdk != null && sdk < 34) {
            old = true;
        }

        // levels below 34 use the thread-local provider
        if (old) {
            chosen = new ThreadLocalRandomProvider();
        } else {
            chosen = new SecureRandomProvider();
        }

        provider = chosen;
    }
}
