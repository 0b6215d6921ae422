package app.bookmark.sync;

import app.feed.flow.AccountPreferencesStore;

import app.flow5.ChannelRepository;

/**
 * The settings repository type that the timeline and sylelin detail view models are given (built
 * by IndexedLambda case 27); they call nothing on it.
 */
public final class ForumSettingsRepository {
    public final AccountPreferencesStore repository;
    public final ChannelRepository channels;

    public ForumSettingsRepository(AccountPreferencesStore repository, ChannelRepository channels) {
        this.repository = repository;
        this.channels = channels;
    }
}
