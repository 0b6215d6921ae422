package app.data2;

import com.sylelin.android.kotlin.db.AppDatabase_Impl;

import listener.ArticleActionListener;

import app.emoticon3.StaticEmoticonEntity;

/**
 * Updates the static_emoticons row whose keyword matches the entity. All four columns are
 * rewritten.
 */
public final class EmoticonUpdateAdapter extends app.nordera.EntityAdapter {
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
    public final void bind(sqlite.Statement statement, Object value) {
        StaticEmoticonEntity entity = (StaticEmoticonEntity) value;
        statement.bindString(1, entity.keyword);
        ArticleActionListener converter = this.store.converter;
        statement.bindInt(entity.type.value, 2);
        statement.bindString(3, entity.url);
        statement.bindInt(entity.threshold, 4);
        // Placeholder 5 is the WHERE key, the entity's own keyword. Column 1 gets that same value,
        // so an update never renames a row.
        statement.bindString(5, entity.keyword);
    }
}
