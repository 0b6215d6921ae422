/*
 * Holds a connection manager and an app settings store. Both are final and set once in the
 * constructor, and the class adds no behavior.
 */
package app.reactions2;

import app.connection.ConnectionManager;
import app.reactions.store.AppPreferencesStore;

public final class ReactionsCache {
    public final ConnectionManager db;
    public final AppPreferencesStore settings;

    public ReactionsCache(ConnectionManager db, AppPreferencesStore appPreferencesStore) {
        this.db = db;
        this.settings = appPreferencesStore;
    }
}
