package app.db.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

/**
 * Room's RoomDatabase as the schema delegate (RoomSchemaDelegate) reaches into it: the callbacks
 * registered with the builder, the open connection, and the start of invalidation tracking.
 */
public abstract class RoomDatabaseBase extends RoomDatabase {
    /** The builder's callbacks, null when none were added. */
    public ArrayList callbacks;
    /** The connection the delegate was opened with. */
    public SupportSQLiteDatabase sqlDatabase;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        callbacks = configuration.callbacks == null ? null : new ArrayList(configuration.callbacks);
    }

    /** Keeps the opened connection and starts tracking table changes on it. */
    public final void initInvalidation(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
