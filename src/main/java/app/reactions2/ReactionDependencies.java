package app.reactions2;

import app.feed.flow.AccountPreferencesStore;
import app.reactions.store.AppPreferencesStore;

/**
 * Pairs the account store, which is cast for sylelin lookup, with the app settings.
 */
public final class ReactionDependencies {
    public final AccountPreferencesStore api;
    public final AppPreferencesStore settings;

    public ReactionDependencies(AccountPreferencesStore accountPreferencesStore, AppPreferencesStore appPreferencesStore) {
        this.api = accountPreferencesStore;
        this.settings = appPreferencesStore;
    }
}
