package app.cache;

import app.feed.flow.AccountPreferencesStore;

import app.sylelin.load.SylelinLoader;

/**
 * The local sylelin cache that the sylelin detail screen is given (IndexedLambda case 24): the
 * cached sylelins and the loader that joins their reactions, both fixed at construction.
 */
public final class LocalCache {
    public final AccountPreferencesStore repository;
    public final SylelinLoader loader;

    public LocalCache(AccountPreferencesStore repository, SylelinLoader loader) {
        this.repository = repository;
        this.loader = loader;
    }
}
