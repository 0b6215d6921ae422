/*
 * Writes one CustomEmoticonGroupEntity through UserStore in a transaction and returns Unit. Kind 0
 * inserts with thumbnailInsertAdapter. Any other kind tries the AdapterPair's insert adapter and,
 * on SQLiteConstraintException, passes the entity to its update adapter. Each branch ends the
 * transaction in finally, so a write that throws is rolled back.
 */
package app.data2;

import kotlin.Unit;

import android.database.sqlite.SQLiteConstraintException;

import java.util.concurrent.Callable;

import app.emoticon3.CustomEmoticonGroupEntity;

public final class ThumbnailWriter implements Callable {
    public final int kind;
    public final UserStore owner;
    public final CustomEmoticonGroupEntity entity;

    /**
     * kind chooses the branch: 0 does a plain insert, and any other value does the upsert.
     */
    public ThumbnailWriter(UserStore owner, CustomEmoticonGroupEntity entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                UserStore owner = this.owner;
                androidx.room.RoomDatabase database = owner.database;
                database.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped and the exception
                    // propagates after endTransaction.
                    owner.thumbnailInsertAdapter.insert(this.entity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Unit is returned after the finally here, while the upsert branch returns inside
                // the try. The result is the same.
                return Unit.INSTANCE;
            }
            default:
                UserStore owner = this.owner;
                androidx.room.RoomDatabase database = owner.database;
                database.beginTransaction();
                try {
                    common.AdapterPair upsertAdapter = owner.upsertAdapter;
                    CustomEmoticonGroupEntity entity = this.entity;
                    upsertAdapter.getClass();
                    // A constraint failure on the first adapter falls back to the second one.
                    try {
                        ((androidx.room.EntityInsertionAdapter) upsertAdapter.primary).insert(entity);
                    } catch (SQLiteConstraintException e) {
                        // The fallback is reached only for constraint errors. Any other exception
                        // from the insert escapes, and the transaction rolls back.
                        common.AdapterPair.checkConstraint(e);
                        ((androidx.room.EntityDeletionOrUpdateAdapter) upsertAdapter.fallback).handle(entity);
                    }
                    // This runs after either the insert or the fallback update succeeds, so both
                    // paths commit.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
        }
    }
}
