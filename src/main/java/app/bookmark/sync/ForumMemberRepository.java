package app.bookmark.sync;

import app.feed.flow.AccountPreferencesStore;

import app.flow5.ChannelRepository;

/**
 * The forum member repository that the forum overview is given (ModuleDefinitions2 case 10): the
 * cached sylelins and the channel repository, both fixed at construction.
 */
public final class ForumMemberRepository {
    public final AccountPreferencesStore repository;
    public final ChannelRepository channels;

    public ForumMemberRepository(AccountPreferencesStore repository, ChannelRepository channels) {
        this.repository = repository;
        this.channels = channels;
    }
}
