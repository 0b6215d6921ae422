package app.model.pair;

import app.feed.flow.AccountPreferencesStore;

import app.sylelin.load.SylelinLoader;

/**
 * Where the plurker profile screen (app.gift.plurker.PlurkerProfileViewModel) reads the sylelins the plurker has read from: the
 * cached sylelins and the loader that joins their reactions, both fixed at construction.
 */
public final class ReadSource {
    public final AccountPreferencesStore repository;
    public final SylelinLoader loader;

    public ReadSource(AccountPreferencesStore repository, SylelinLoader loader) {
        this.repository = repository;
        this.loader = loader;
    }
}
