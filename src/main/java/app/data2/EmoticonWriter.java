/*
 * Writes one EmoticonPackSearchHistoryEntity through ContactStore in a transaction and returns
 * Unit. Kind 0 inserts with the store's insert adapter, and any other kind upserts through its
 * AdapterPair. In both branches the transaction is marked successful only after the write returns,
 * and endTransaction in finally rolls it back if the write throws.
 */
package app.data2;

import kotlin.Unit;

import android.database.sqlite.SQLiteConstraintException;

import java.util.concurrent.Callable;

import app.emoticon3.EmoticonPackSearchHistoryEntity;

public final class EmoticonWriter implements Callable {
    public final int kind;
    public final ContactStore owner;
    public final EmoticonPackSearchHistoryEntity entity;

    /**
     * kind chooses the branch: 0 does a plain insert, and any other value does the upsert.
     */
    public EmoticonWriter(ContactStore owner, EmoticonPackSearchHistoryEntity entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ContactStore owner = this.owner;
                androidx.room.RoomDatabase database = owner.database;
                database.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped, so nothing is
                    // committed.
                    owner.insertAdapter.insert(this.entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                ContactStore owner2 = this.owner;
                androidx.room.RoomDatabase database2 = owner2.database;
                database2.beginTransaction();
                try {
                    common.AdapterPair upsertAdapter = owner2.upsertAdapter;
                    EmoticonPackSearchHistoryEntity entity = this.entity;
                    upsertAdapter.getClass();
                    // A constraint failure on the first adapter falls back to the second one.
                    try {
                        ((androidx.room.EntityInsertionAdapter) upsertAdapter.primary).insert(entity);
                    } catch (SQLiteConstraintException e) {
                        // This is called before the fallback runs. The update adapter then handles
                        // the same entity inside the same open transaction.
                        common.AdapterPair.checkConstraint(e);
                        ((androidx.room.EntityDeletionOrUpdateAdapter) upsertAdapter.fallback).handle(entity);
                    }
                    // This line is reached after either the insert or the fallback update
                    // succeeds, so both paths commit.
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
