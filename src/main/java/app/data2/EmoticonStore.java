/*
 * Groups the app database with the clear statement, the upsert pair for static emoticons, and the
 * converter that both emoticon adapters reach through their store field.
 */
package app.data2;

import com.sylelin.android.kotlin.db.AppDatabase_Impl;

import listener.ArticleActionListener;

public final class EmoticonStore {
    public final ArticleActionListener converter;
    public final AppDatabase_Impl database;
    public final statements.SqlStatement clearStatement;
    public final common.AdapterPair upsertAdapter;

    public EmoticonStore(AppDatabase_Impl database) {
        this.converter = new ArticleActionListener();
        this.database = database;
        // Constructed but not retained.
        new GenericInsertAdapter(database, 8);
        clearStatement = new statements.SqlStatement(database, 17);
        // this is passed to the adapters before the constructor finishes. converter is already set
        // by then, so it is in place before either adapter's bind reads the store.
        upsertAdapter = new common.AdapterPair(9, new EmoticonInsertAdapter(this, database), new EmoticonUpdateAdapter(this, database));
    }
}
