/*
 * Pairs the account store with the app settings. RemoveReactionItem casts the account store to
 * SylelinRepository to read and write cached sylelins. Both fields are final.
 */
package app.reactions2;

import app.feed.flow.AccountPreferencesStore;
import app.reactions.store.AppPreferencesStore;

public final class ReactionsHolder {
    public final AccountPreferencesStore api;
    public final AppPreferencesStore settings;

    public ReactionsHolder(AccountPreferencesStore api, AppPreferencesStore settings) {
        this.api = api;
        this.settings = settings;
    }
}
