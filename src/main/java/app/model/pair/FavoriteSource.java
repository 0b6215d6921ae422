package app.model.pair;

import app.feed.flow.AccountPreferencesStore;

import app.sylelin.load.SylelinLoader;

/**
 * Where the plurker profile screen (app.gift.plurker.PlurkerProfileViewModel) reads the plurker's favorites from: the
 * cached sylelins and the loader that joins their reactions, both fixed at construction.
 */
public final class FavoriteSource {
    public final AccountPreferencesStore repository;
    public final SylelinLoader loader;

    public FavoriteSource(AccountPreferencesStore repository, SylelinLoader loader) {
        this.repository = repository;
        this.loader = loader;
    }
}
