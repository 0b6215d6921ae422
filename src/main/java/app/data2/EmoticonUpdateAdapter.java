/*
 * Room update adapter that rewrites the static_emoticons row whose keyword equals the entity's
 * keyword, setting all four columns from the entity.
 */
package app.data2;

import com.sylelin.android.kotlin.db.AppDatabase_Impl;

import listener.ArticleActionListener;

import app.emoticon3.StaticEmoticonEntity;

public final class EmoticonUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    public final EmoticonStore store;

    public EmoticonUpdateAdapter(EmoticonStore store, AppDatabase_Impl implementation) {
        super(implementation);
        this.store = store;
    }

    @Override
    public final String createQuery() {
        return "UPDATE `static_emoticons` SET `keyword` = ?,`type` = ?,`url` = ?,`threshold` = ? WHERE `keyword` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        StaticEmoticonEntity entity = (StaticEmoticonEntity) value;
        statement.bindString(1, entity.keyword);
        ArticleActionListener converter = this.store.converter;
        // type is stored as its int value, the same encoding the insert adapter writes and
        // EmoticonQuery reads back.
        statement.bindLong(2, entity.type.value);
        statement.bindString(3, entity.url);
        statement.bindLong(4, entity.threshold);
        // The keyword is bound twice: parameter 1 sets the column and parameter 5 matches the
        // WHERE clause. The row keeps the same keyword it was found by.
        statement.bindString(5, entity.keyword);
    }
}
