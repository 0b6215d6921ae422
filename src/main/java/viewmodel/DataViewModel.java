package viewmodel;

import androidx.lifecycle.j0_2;

import app.store2.DataSource;

/**
 * Holds the DataSource it is built with, and that reference never changes.
 */
public final class DataViewModel extends j0_2 {
    public final DataSource dataSource;

    public DataViewModel(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
