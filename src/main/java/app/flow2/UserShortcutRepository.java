package app.flow2;

import kotlinx.coroutines.flow.Flow;

import app.flow.ContentBase;

/** The shortcut repository (ShortcutRepositoryImpl): the user's shortcuts, from the account's stored list or from the joined forums. */
public interface UserShortcutRepository {
    Flow fetchShortcut(ContentBase shortcut);

    Flow fetchAllShortcuts();

    Flow loadCachedInfo();

    Flow fetchShortcutDetails(ContentBase shortcut);
}
