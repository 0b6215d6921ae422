package viewmodel;

import androidx.lifecycle.j0_2;

import app.store2.PreferencesProvider;

/**
 * Holds the PreferencesProvider it is built with, and that reference never changes.
 */
public final class DataViewModel extends j0_2 {
    public final PreferencesProvider dataSource;

    public DataViewModel(PreferencesProvider dataSource) {
        this.dataSource = dataSource;
    }
}
