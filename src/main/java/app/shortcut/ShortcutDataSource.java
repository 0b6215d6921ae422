package app.shortcut;

/**
 * The local store of the user's shortcuts, as ShortcutRepositoryImpl is given it; the one store is
 * ShortcutRepository, which keeps them in the signed-in account's data.
 */
public interface ShortcutDataSource {
}
