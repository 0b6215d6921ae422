/*
 * Runs a one-parameter statement with an int row id inside a transaction and returns Unit. Kind 0
 * treats owner as a UserStore and uses its clearStatement; any other kind treats owner as a
 * ContactStore and uses its deleteStatement. The shared statement is acquired first and released
 * in the outer finally, after the transaction has ended, so it is returned even when execution
 * fails.
 */
package app.data2;

import kotlin.Unit;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class RowIdDeleter implements Callable {
    public final int kind;
    public final Object owner;
    public final int rowId;

    /**
     * owner is untyped, so its class must match kind. For example, a ContactStore passed with kind
     * 0 throws ClassCastException when call() runs.
     */
    public RowIdDeleter(Object owner, int rowId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.rowId = rowId;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                UserStore store = (UserStore) this.owner;
                androidx.room.RoomDatabase database = store.database;
                SharedSQLiteStatement clearStatement = store.clearStatement;
                androidx.sqlite.db.SupportSQLiteStatement statement = clearStatement.acquire();
                // The id is the only parameter, and it is bound before the transaction begins.
                statement.bindLong(1, this.rowId);
                try {
                    database.beginTransaction();
                    try {
                        // The count of affected rows is discarded, so an id that matches no row
                        // still commits and returns Unit.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearStatement.release(statement);
                }
            }
            default: {
                ContactStore store = (ContactStore) this.owner;
                androidx.room.RoomDatabase database = store.database;
                SharedSQLiteStatement deleteStatement = store.deleteStatement;
                androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
                // This binds the same single parameter as the kind 0 branch, but on the contact
                // store's delete statement.
                statement.bindLong(1, this.rowId);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
            }
        }
    }
}
