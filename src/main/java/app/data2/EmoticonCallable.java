package app.data2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.emoticon3.CustomEmoticonEntity;

/**
 * Reads custom emoticon rows (custom_emoticons) of the user database. Kinds 4 and 7 (one emoticon
 * by hash id, the latest of a group) give the first row or null; every other kind gives all rows
 * as a list, empty when there are none.
 */
public final class EmoticonCallable implements Callable {
    public final int kind;
    public final EmoticonCustomDao dao;
    public final RoomSQLiteQuery query;

    public EmoticonCallable(EmoticonCustomDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = com.bumptech.glide.d_2.w(dao.database, query);
        try {
            int hashIdIndex = com.bumptech.glide.c_2.r(cursor, "hash_id");
            int keywordIndex = com.bumptech.glide.c_2.r(cursor, "keyword");
            int urlIndex = com.bumptech.glide.c_2.r(cursor, "url");
            int groupIdIndex = com.bumptech.glide.c_2.r(cursor, "group_id");
            int orderIndex = com.bumptech.glide.c_2.r(cursor, "order");
            if (kind == 4 || kind == 7) {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                return new CustomEmoticonEntity(cursor.getString(hashIdIndex), cursor.getInt(groupIdIndex), cursor.getString(keywordIndex), cursor.getInt(orderIndex), cursor.getString(urlIndex));
            }
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new CustomEmoticonEntity(cursor.getString(hashIdIndex), cursor.getInt(groupIdIndex), cursor.getString(keywordIndex), cursor.getInt(orderIndex), cursor.getString(urlIndex)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /** The bound query goes back to Room's pool once this reader is no longer used. */
    @Override
    protected final void finalize() {
        query.release();
    }
}
