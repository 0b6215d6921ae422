package app.reactions.store;

/**
 * The type under which Koin hands out the reactions cache (ConcurrentCache); its users cast it back
 * to the cache, so the type itself declares nothing.
 */
public interface AppPreferencesStore {
}
