package app.reactions.offline;

/**
 * The type under which Koin hands out the session repository (ReactionRepository); SyncContext
 * keeps it as tokenSource and SyncCollector casts it back, so the type itself declares nothing.
 */
public interface OfflineQueueSource {
}
