/*
 * Groups the account preferences store, the channel repository and a reaction subscriber in one
 * holder with final fields. The constructor takes settings before api, which differs from the
 * field order.
 */
package app.repository;

import app.feed.flow.AccountPreferencesStore;

import app.flow5.ChannelRepository;

import app.reactions2.ReactionSubscriber;

public final class DataSourceBundle {
    public final AccountPreferencesStore context;
    public final ReactionSubscriber api;
    public final ChannelRepository settings;

    public DataSourceBundle(AccountPreferencesStore context, ChannelRepository settings, ReactionSubscriber api) {
        this.context = context;
        this.settings = settings;
        this.api = api;
    }
}
