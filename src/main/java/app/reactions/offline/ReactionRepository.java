package app.reactions.offline;

import app.auth.AuthDataSource;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The user's session for the realtime connection: store is the session source (a ReactionStore),
 * and its requests run on dispatcher, always the IO dispatcher.
 */
public final class ReactionRepository implements OfflineQueueSource {
    public final AuthDataSource store;
    public final CoroutineDispatcher dispatcher;

    public ReactionRepository(AuthDataSource store) {
        this.store = store;
        this.dispatcher = Dispatchers.getIO();
    }
}
