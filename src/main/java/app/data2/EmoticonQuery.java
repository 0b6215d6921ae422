/*
 * Turns the rows of a caller-supplied RoomSQLiteQuery over static_emoticons into a list of
 * StaticEmoticonEntity, rebuilding each entity from its keyword, type, url and threshold columns.
 * Both branches do the same work. The query is released in finalize rather than at the end of
 * call().
 */
package app.data2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import listener.ArticleActionListener;

import app.emoticon3.StaticEmoticonType;
import app.emoticon3.StaticEmoticonEntity;

public final class EmoticonQuery implements Callable {
    public final int kind;
    public final EmoticonStore store;
    public final RoomSQLiteQuery query;

    /**
     * kind selects the branch in both call() and finalize(). Since both branches are identical,
     * any value gives the same result.
     */
    public EmoticonQuery(EmoticonStore store, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.store = store;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                // The cursor is closed in finally, so it is freed even if a column lookup or a row
                // read throws.
                Cursor cursor = com.bumptech.glide.d_2.w(store.database, query);
                try {
                    // Each column position is looked up by name once, before the loop, and then
                    // reused for every row.
                    int keywordIndex = com.bumptech.glide.c_2.r(cursor, "keyword");
                    int typeIndex = com.bumptech.glide.c_2.r(cursor, "type");
                    int urlIndex = com.bumptech.glide.c_2.r(cursor, "url");
                    int thresholdIndex = com.bumptech.glide.c_2.r(cursor, "threshold");
                    // getCount sizes the list up front. An empty result gives an empty list, not
                    // null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String keyword = cursor.getString(keywordIndex);
                        // Rebuilds the StaticEmoticonType from its stored int. This must mirror type.value
                        // as written by the insert and update adapters.
                        StaticEmoticonType type = ArticleActionListener.fromInt(cursor.getInt(typeIndex));
                        String url = cursor.getString(urlIndex);
                        int threshold = cursor.getInt(thresholdIndex);
                        // The constructor takes its arguments in column order: keyword, type, url,
                        // threshold.
                        list.add(new StaticEmoticonEntity(keyword, type, url, threshold));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = com.bumptech.glide.d_2.w(store.database, query);
                try {
                    int keywordIndex = com.bumptech.glide.c_2.r(cursor, "keyword");
                    int typeIndex = com.bumptech.glide.c_2.r(cursor, "type");
                    int urlIndex = com.bumptech.glide.c_2.r(cursor, "url");
                    int thresholdIndex = com.bumptech.glide.c_2.r(cursor, "threshold");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String keyword = cursor.getString(keywordIndex);
                        StaticEmoticonType type = ArticleActionListener.fromInt(cursor.getInt(typeIndex));
                        String url = cursor.getString(urlIndex);
                        int threshold = cursor.getInt(thresholdIndex);
                        list.add(new StaticEmoticonEntity(keyword, type, url, threshold));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        switch (kind) {
            case 0:
                // Releasing hands the query back to Room. Because this happens only on
                // finalization, the query stays held for as long as this object is reachable.
                query.release();
                return;
            default:
                query.release();
        }
    }
}
