/*
 * Holds the user database together with the thumbnail insert adapter, three shared statements and
 * an upsert pair. BindingTask, RowIdDeleter, ThumbnailWriter and ThumbnailQuery all reach the
 * database through this store.
 */
package app.data2;

import com.sylelin.android.kotlin.db.UserDatabase_Impl;

public final class UserStore {
    public final UserDatabase_Impl database;
    public final GenericInsertAdapter thumbnailInsertAdapter;
    /**
     * RowIdDeleter kind 0 runs this with a row id bound to parameter 1.
     */
    public final statements.SqlStatement clearStatement;
    /**
     * BindingTask runs this with two strings and an int bound to parameters 1 to 3.
     */
    public final statements.SqlStatement updateStatement;
    public final statements.SqlStatement removeStatement;
    public final common.AdapterPair upsertAdapter;

    public UserStore(UserDatabase_Impl database) {
        this.database = database;
        // Constructed but not retained.
        new GenericInsertAdapter(database, 3);
        thumbnailInsertAdapter = new GenericInsertAdapter(database, 4);
        clearStatement = new statements.SqlStatement(database, 13);
        updateStatement = new statements.SqlStatement(database, 14);
        removeStatement = new statements.SqlStatement(database, 15);
        // ThumbnailWriter's upsert branch uses this pair, inserting first and falling back to the
        // update adapter on a constraint failure.
        upsertAdapter = new common.AdapterPair(9, new statements.SqlInsertAdapter(database, 8), new GenericUpdateAdapter(database, 5));
    }
}
