/*
 * Bundles the dependencies each SyncCollector shares: the connection manager that receives tokens,
 * the subscriber used to resubscribe, the cache swapped on disconnect, the repository whose
 * session flow starts on connect, and a coroutine scope.
 */
package app.sync;

import app.reactions.offline.OfflineQueueSource;

import app.connection.ConnectionManager;

import app.reactions2.ReactionSubscriber;

import app.reactions.store.AppPreferencesStore;

import kotlinx.coroutines.CoroutineScope;

public final class SyncContext {

    public final ConnectionManager connection;
    public final ReactionSubscriber preferences;
    public final AppPreferencesStore reactionCache;
    /**
     * Cast to ReactionRepository on connect, so it must have that type at run time.
     */
    public final OfflineQueueSource tokenSource;
    public final CoroutineScope scope;

    public SyncContext(ConnectionManager connectionManager, ReactionSubscriber reactionSubscriber, AppPreferencesStore appPreferencesStore, OfflineQueueSource reactionRepository, CoroutineScope coroutineScope) {
        this.connection = connectionManager;
        this.preferences = reactionSubscriber;
        this.reactionCache = appPreferencesStore;
        this.tokenSource = reactionRepository;
        this.scope = coroutineScope;
    }
}
