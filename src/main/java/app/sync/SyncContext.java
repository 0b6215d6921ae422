package app.sync;

import app.reaction.OfflineQueueSource;

import app.connection.ConnectionManager;

import app.reactions2.ReactionSubscriber;

import app.reactions.store.AppPreferencesStore;

import yd.x_2;

/**
 * Holds the dependencies shared by both SyncCollector kinds. tokenSource must really be a
 * ReactionRepository and reactionCache a ConcurrentCache, because the collector casts both.
 */
public final class SyncContext {

    public final ConnectionManager connection;
    public final ReactionSubscriber preferences;
    public final AppPreferencesStore reactionCache;
    public final OfflineQueueSource tokenSource;
    public final x_2 scope;

    public SyncContext(ConnectionManager connectionManager, ReactionSubscriber reactionSubscriber, AppPreferencesStore appPreferencesStore, OfflineQueueSource reactionRepository, x_2 coroutineScope) {
        this.connection = connectionManager;
        this.preferences = reactionSubscriber;
        this.reactionCache = appPreferencesStore;
        this.tokenSource = reactionRepository;
        this.scope = coroutineScope;
    }
}
