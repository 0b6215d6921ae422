package app.repository;

import app.feed.flow.AccountPreferencesStore;

import app.sylelin.load.SylelinLoader;

/**
 * Pairs the preferences store with a SylelinLoader; both fields are final and set once.
 */
public final class SettingsHolder {
    public final AccountPreferencesStore context;
    public final SylelinLoader preferences;

    public SettingsHolder(AccountPreferencesStore context, SylelinLoader preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
