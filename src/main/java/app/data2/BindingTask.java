/*
 * Binds two strings and an int into the user store's shared update statement and executes it in a
 * transaction, returning Unit. The statement is acquired before the transaction starts and
 * released in the outer finally, so it goes back to the store even when the update or the commit
 * throws.
 */
package app.data2;

import kotlin.Unit;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Kind 0 runs the user store's update statement with two strings and an int. (The other kinds the
 * minifier merged in here were androidx.core's font-fetch tasks, which that library runs itself.)
 */
public final class BindingTask implements Callable {
    public final int kind;
    public final String text;
    public final Object value;
    public final Object owner;
    public final int limit;

    /**
     * This is the only constructor, and it always sets kind to 0, so objects built here never
     * reach the default branch of call().
     */
    public BindingTask(UserStore owner, String text, String value, int limit) {
        kind = 0;
        this.owner = owner;
        this.text = text;
        this.value = value;
        this.limit = limit;
    }

    @Override
    public final Object call() {
        int limit = this.limit;
        Object owner = this.owner;
        Object value = this.value;
        String text = this.text;
        switch (this.kind) {
            case 0: {
                UserStore store = (UserStore) owner;
                androidx.room.RoomDatabase database = store.database;
                SharedSQLiteStatement updateStatement = store.updateStatement;
                androidx.sqlite.db.SupportSQLiteStatement statement = updateStatement.acquire();
                statement.bindString(1, text);
                statement.bindString(2, (String) value);
                // The int is bound as a long. The binding order 1, 2, 3 must match the order of
                // the placeholders in updateStatement's SQL.
                statement.bindLong(3, limit);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // The update commits only if this line runs before endTransaction. If
                        // executeUpdateDelete throws, it is skipped and the transaction rolls
                        // back.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateStatement.release(statement);
                }
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
