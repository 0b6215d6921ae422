/*
 * Holds an account preferences store and a channel repository together; both fields are final and
 * set only in the constructor.
 */
package app.repository;

import app.feed.flow.AccountPreferencesStore;

import app.flow5.ChannelRepository;

public final class CacheHolder {
    public final AccountPreferencesStore context;
    public final ChannelRepository settings;

    public CacheHolder(AccountPreferencesStore context, ChannelRepository settings) {
        this.context = context;
        this.settings = settings;
    }
}
