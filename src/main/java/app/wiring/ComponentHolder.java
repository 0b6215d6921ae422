/*
 * Acts as a CommentRepository holding an AppComponent and a DataStore, both set once by the
 * constructor and publicly readable.
 */
package app.wiring;

import app.dispatch.AppComponent;
import app.dispatch.DataStore;

public final class ComponentHolder implements CommentRepository {
    public final AppComponent component;
    public final DataStore dataStore;

    public ComponentHolder(AppComponent appComponent, DataStore dataStore) {
        this.component = appComponent;
        this.dataStore = dataStore;
    }
}
