/*
 * Runs a database job as a Callable, chosen by the integer taskId. Only kind 6 is handled: it
 * upserts an array of custom emoticon entities through the DAO's adapter pair inside one Room
 * transaction and returns Kotlin's Unit. Any other kind throws IllegalStateException.
 */
package app.consent;

import android.database.sqlite.SQLiteConstraintException;


import java.util.List;
import java.util.concurrent.Callable;


import app.data2.EmoticonCustomDao;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.emoticon3.CustomEmoticonEntity;
import kotlin.Unit;

public final class BackgroundTask implements Callable {

  public final int taskId;
  public final Object target;
  public final Object argument;

  public BackgroundTask(int taskId, Object target, Object argument) {
    this.taskId = taskId;
    this.target = target;
    this.argument = argument;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object call() {
    // For kind 6, target must be the DAO and argument a CustomEmoticonEntity array, or the casts
    // below throw ClassCastException.
    switch (taskId) {
      case 6:
        {
          EmoticonCustomDao owner = (EmoticonCustomDao) target;
          RoomDatabase db = owner.database;
          // One transaction around the whole loop means all inserts and updates commit together,
          // or none do if an exception escapes first.
          db.beginTransaction();
          try {
            common.AdapterPair adapter = owner.upsertAdapter;
            CustomEmoticonEntity[] entities = (CustomEmoticonEntity[]) argument;
            adapter.getClass();
            int length = entities.length;
            // Insert each entity; on a constraint conflict update it instead.
            for (int i = 0; i < length; i++) {
              CustomEmoticonEntity entity = entities[i];
              try {
                ((EntityInsertionAdapter) adapter.primary).insert(entity);
              } catch (SQLiteConstraintException e) {
                // The caught exception goes to checkConstraint before the fallback adapter's
                // handle updates the conflicting entity.
                common.AdapterPair.checkConstraint(e);
                ((EntityDeletionOrUpdateAdapter) adapter.fallback).handle(entity);
              }
            }
            // Marking success is what lets endTransaction commit; if the loop throws, this is
            // skipped and the transaction is rolled back.
            db.setTransactionSuccessful();
            Unit u = Unit.INSTANCE;
            return u;
          } finally {
            // Runs on both success and failure, so the transaction begun above is closed either
            // way.
            db.endTransaction();
          }
        }
      default:
        throw new IllegalStateException("no background task of kind " + taskId);
    }
  }
}
