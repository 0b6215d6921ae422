package app.reactions2;

import kotlinx.serialization.json.Json;

import app.connection.ConnectionManager;
import app.feed.flow.AccountPreferencesStore;
import app.reactions.store.AppPreferencesStore;
import kotlinx.serialization.json.JsonKt;

import app.flow.ModuleDefinition;

import kotlinx.coroutines.CoroutineScope;

/**
 * Groups the connection, the account store, the settings and the scope. state is built once per
 * instance from JsonKt.Json.
 */
public final class ReactionsStore {
    public final ConnectionManager db;
    public final AccountPreferencesStore api;
    public final AppPreferencesStore settings;
    public final CoroutineScope scope;

    public final Json state;

    public ReactionsStore(ConnectionManager db, AccountPreferencesStore api, AppPreferencesStore settings, CoroutineScope scope) {
        this.db = db;
        this.api = api;
        this.settings = settings;
        this.scope = scope;
        this.state = JsonKt.Json(Json.Default, new ModuleDefinition(4));
    }
}
