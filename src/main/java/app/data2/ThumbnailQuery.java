/*
 * Reads CustomEmoticonGroupEntity data from the user database in one of three shapes. Kind 0
 * returns every row as a list, kind 1 returns the first row as one entity or null, and any other
 * kind returns the int in the first column of the first row, or 0. Each branch closes its cursor
 * in finally, and finalize releases the query.
 */
package app.data2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.emoticon3.CustomEmoticonGroupEntity;

public final class ThumbnailQuery implements Callable {
    public final int kind;
    public final UserStore owner;
    public final RoomSQLiteQuery query;

    public ThumbnailQuery(UserStore owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                Cursor cursor = com.bumptech.glide.d_2.w(owner.database, query);
                try {
                    // Columns are found by name, so their order in the SELECT does not matter to
                    // this branch.
                    int idIndex = com.bumptech.glide.c_2.r(cursor, "id");
                    int hashIdIndex = com.bumptech.glide.c_2.r(cursor, "thumbnail_hash_id");
                    int urlIndex = com.bumptech.glide.c_2.r(cursor, "thumbnail_url");
                    int orderIndex = com.bumptech.glide.c_2.r(cursor, "order");
                    // A query with no rows gives an empty list.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String thumbnailHashId = cursor.getString(hashIdIndex);
                        String thumbnailUrl = cursor.getString(urlIndex);
                        int order = cursor.getInt(orderIndex);
                        // The constructor takes order before the two strings, which differs from
                        // the order the columns are read above.
                        list.add(new CustomEmoticonGroupEntity(id, order, thumbnailHashId, thumbnailUrl));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 1: {
                Cursor cursor = com.bumptech.glide.d_2.w(owner.database, query);
                try {
                    int idIndex = com.bumptech.glide.c_2.r(cursor, "id");
                    int hashIdIndex = com.bumptech.glide.c_2.r(cursor, "thumbnail_hash_id");
                    int urlIndex = com.bumptech.glide.c_2.r(cursor, "thumbnail_url");
                    int orderIndex = com.bumptech.glide.c_2.r(cursor, "order");
                    // Only the first row is read and any further rows are ignored. An empty result
                    // returns null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String thumbnailHashId = cursor.getString(hashIdIndex);
                        String thumbnailUrl = cursor.getString(urlIndex);
                        int order = cursor.getInt(orderIndex);
                        return new CustomEmoticonGroupEntity(id, order, thumbnailHashId, thumbnailUrl);
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = com.bumptech.glide.d_2.w(owner.database, query);
                try {
                    if (cursor.moveToFirst()) {
                        // Column 0 is read by position, so the query must put the wanted int
                        // first. The int is boxed as an Integer to satisfy Callable.
                        return cursor.getInt(0);
                    }
                    // An empty cursor gives 0 rather than null, so a caller cannot tell a missing
                    // row from a stored 0.
                    return 0;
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
                // Every kind releases the same query. The release happens only when this object is
                // finalized.
                query.release();
                return;
            case 1:
                query.release();
                return;
            default:
                query.release();
        }
    }
}
