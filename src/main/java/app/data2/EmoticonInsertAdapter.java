package app.data2;

import com.sylelin.android.kotlin.db.AppDatabase_Impl;

import listener.ArticleActionListener;

import app.emoticon3.StaticEmoticonEntity;

/**
 * Inserts one StaticEmoticonEntity. Placeholders 1 to 4 follow the column order keyword, type,
 * url, threshold.
 */
public final class EmoticonInsertAdapter extends app.nordera.EntityAdapter {
    public final EmoticonStore store;

    public EmoticonInsertAdapter(EmoticonStore store, AppDatabase_Impl implementation) {
        super(implementation);
        this.store = store;
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `static_emoticons` (`keyword`,`type`,`url`,`threshold`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(sqlite.Statement statement, Object value) {
        StaticEmoticonEntity entity = (StaticEmoticonEntity) value;
        statement.bindString(1, entity.keyword);
        ArticleActionListener converter = this.store.converter;
        // The type is stored as its int value, which EmoticonQuery turns back into an AppSession
        // with fromInt.
        statement.bindInt(entity.type.value, 2);
        statement.bindString(3, entity.url);
        statement.bindInt(entity.threshold, 4);
    }
}
