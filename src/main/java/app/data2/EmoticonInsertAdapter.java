/*
 * Room insertion adapter that writes one StaticEmoticonEntity as a static_emoticons row, binding
 * keyword, type, url and threshold to the four placeholders in that order. EmoticonStore places it
 * first in its AdapterPair, beside EmoticonUpdateAdapter.
 */
package app.data2;

import com.sylelin.android.kotlin.db.AppDatabase_Impl;

import listener.ArticleActionListener;

import app.emoticon3.StaticEmoticonEntity;

public final class EmoticonInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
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
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        // The adapter is typed on Object, so passing any other entity type throws
        // ClassCastException here.
        StaticEmoticonEntity entity = (StaticEmoticonEntity) value;
        statement.bindString(1, entity.keyword);
        ArticleActionListener converter = this.store.converter;
        // The type is stored as its int value, which EmoticonQuery turns back into a StaticEmoticonType
        // with fromInt.
        statement.bindLong(2, entity.type.value);
        statement.bindString(3, entity.url);
        // threshold is an int and is bound as a long.
        statement.bindLong(4, entity.threshold);
    }
}
