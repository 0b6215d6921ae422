/*
 * Holds an AccountPreferencesStore and a ChannelRepository, both given once in the constructor and
 * kept in final fields.
 */
package app.loading;

import app.flow5.ChannelRepository;
import app.feed.flow.AccountPreferencesStore;

public final class RepositoryStore {

    public final AccountPreferencesStore repository;
    public final ChannelRepository store;

    public RepositoryStore(AccountPreferencesStore repo, ChannelRepository store) {
        repository = repo;
        this.store = store;
    }

}
