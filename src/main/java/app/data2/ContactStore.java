/*
 * Holds one user database together with the insert adapter, delete statement and upsert pair built
 * on it, which EmoticonWriter and RowIdDeleter run inside that database's transactions.
 */
package app.data2;

import com.sylelin.android.kotlin.db.UserDatabase_Impl;

public final class ContactStore {
    public final UserDatabase_Impl database;
    public final GenericInsertAdapter insertAdapter;
    public final statements.SqlStatement deleteStatement;
    public final common.AdapterPair upsertAdapter;

    public ContactStore(UserDatabase_Impl database) {
        this.database = database;
        insertAdapter = new GenericInsertAdapter(database, 6);
        deleteStatement = new statements.SqlStatement(database, 16);
        // Pairs an insert adapter with an update adapter. The writers try the first and hand the
        // entity to the second on a constraint failure.
        upsertAdapter = new common.AdapterPair(9, new statements.SqlInsertAdapter(database, 9), new GenericUpdateAdapter(database, 7));
    }
}
