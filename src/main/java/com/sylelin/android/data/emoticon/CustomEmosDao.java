/*
 * Reads and writes a user's custom emoticons in the SQLite table custom_emos, using the database
 * from DatabaseHolder and the user id fixed at construction. Rows are identified by user id plus
 * hash id: createOrUpdate looks up that pair, then updates or inserts. invalidateAllData and
 * clearInvalidateData work as a pair. The first sets every row of the user to group -1, and the
 * second deletes the rows still at -1, so rows rewritten by createOrUpdate in between survive.
 * Lookups map result rows to CustomEmos by column position.
 */
package com.sylelin.android.data.emoticon;

import utils.ResourceUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylelin.android.data.DatabaseHolder;
import com.sylelin.android.data.user.UserObject;

import java.util.ArrayList;
import java.util.List;

public class CustomEmosDao {

    public static final String   TABLE_NAME             = "custom_emos";
    /**
     * One index on user_id with hash_id serves the per-user hash lookups; the other, on url,
     * serves getEmoticon.
     */
    public static final String[] CREATE_INDEX           = new String[] {
        "CREATE INDEX custom_emos_user_hash ON custom_emos(user_id,hash_id)",
        "CREATE INDEX custom_emos_url ON custom_emos(url)" };
    public static final String   PK                     = "pk";
    public static final String   USER_ID                = "user_id";
    public static final String   KEYWORD                = "keyword";
    public static final String   HASH_ID                = "hash_id";
    public static final String   URL                    = "url";
    public static final String   GROUP_ID               = "group_id";
    public static final String   ORDER_NUMBER           = "order_number";
    public static final String   LAST_USE               = "last_use";
    /**
     * The column order here fixes the positions getRecord reads: pk 0, user_id 1, keyword 2,
     * hash_id 3, url 4, group_id 5, order_number 6, last_use 7.
     */
    public static final String   CREATE_TABLE           = "CREATE TABLE " + TABLE_NAME + " (" + PK + " INTEGER PRIMARY KEY AUTOINCREMENT, " + USER_ID + " INTEGER, " + KEYWORD + " VARCHAR, " + HASH_ID + " CHARACTER(32), " + URL + " VARCHAR, " + GROUP_ID + " INTEGER, " + ORDER_NUMBER + " INTEGER" + ", " + LAST_USE + " BIGINT)";
    private final SQLiteDatabase db;
    private final long           userId;

    public CustomEmosDao(Context context,
                         UserObject user) {
        db = DatabaseHolder.getDatabase(context);
        userId = user.plurker.id;
    }

    /**
     * Needs a cursor holding all table columns in CREATE_TABLE order, which the null projection
     * and the SELECT * queries provide. pk and user_id are not copied.
     */
    private CustomEmos getRecord(Cursor cursor) {
        CustomEmos emo = new CustomEmos();

        emo.keyword = cursor.getString(2);
        emo.hashId = cursor.getString(3);
        emo.url = cursor.getString(4);
        emo.groupId = cursor.getInt(5);
        emo.orderNumber = cursor.getInt(6);
        emo.lastUse = cursor.getInt(7);
        return emo;
    }

    /**
     * Second half of the invalidate pair: it removes only this user's rows still marked with group
     * -1.
     */
    public void clearInvalidateData() {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ");
        sb.append(TABLE_NAME);
        sb.append(" WHERE ");
        sb.append(GROUP_ID);
        sb.append(" = -1 AND ");
        sb.append(USER_ID);
        sb.append(" = ");
        sb.append(String.valueOf(this.userId));
        db.execSQL(sb.toString());
    }

    public void close() {
        db.close();
    }

    public void createOrUpdate(CustomEmos emo) {
        ContentValues values = new ContentValues();
        values.put(USER_ID, this.userId);
        values.put(KEYWORD, emo.keyword);
        values.put(HASH_ID, emo.hashId);
        values.put(URL, emo.url);
        values.put(GROUP_ID, emo.groupId);
        values.put(ORDER_NUMBER, emo.orderNumber);

        // The same user id and hash id pair keys both the existence query and the update. An
        // existing row therefore keeps its pk and last_use while its other columns are
        // overwritten.
        String[] whereArgs = new String[] { String.valueOf(this.userId),
                                           emo.hashId };
        Cursor cursor = db.query(TABLE_NAME,
                null,
                "user_id = ? AND hash_id = ?",
                whereArgs,
                null,
                null,
                null);

        if (cursor.getCount() > 0) {
            db.update(TABLE_NAME,
                    values,
                    "user_id = ? AND hash_id = ?",
                    whereArgs);
        } else {
            // Only a new row gets last_use 0; an update leaves the stored value as it was.
            values.put(LAST_USE, 0);
            db.insertWithOnConflict(TABLE_NAME,
                    null,
                    values,
                    4);
        }

        cursor.close();
    }

    public boolean delete(String hashId) {
        String whereClause = "user_id = ? AND hash_id = ?";
        // Returns true when at least one row was removed. String.valueOf turns a null hashId into
        // the text "null", so it then matches only a row whose hash is that text.
        return db.delete(TABLE_NAME,
                whereClause,
                new String[] { String.valueOf(this.userId),
                               String.valueOf(hashId) }) > 0;
    }

    public boolean deleteAll() {
        return deleteAllByUser(this.userId);
    }

    /**
     * Works on the given user id rather than the stored one; deleteAll passes the stored id.
     */
    public boolean deleteAllByUser(long userId) {
        String whereClause = ResourceUtils.concatLong(userId, "user_id = ");
        return db.delete(TABLE_NAME,
                whereClause,
                null) > 0;
    }

    public List<CustomEmos> getByGroupId(int groupId,
                                         boolean asc) {

        ArrayList<CustomEmos> emoList = new ArrayList<>();
        String whereClause = null;
        String[] whereArgs = null;

        // With groupId -1 no WHERE clause is passed, so every row in the table is returned, for
        // all users and including rows marked -1.
        if (groupId != -1) {
            whereClause = "user_id = ? AND group_id = ?";
            whereArgs = new String[] { String.valueOf(this.userId),
                                      String.valueOf(groupId) };
        }
        Cursor cursor = db.query(TABLE_NAME,
                null,
                whereClause,
                whereArgs,
                null,
                null,
                "order_number" + (asc ? " ASC" : " DESC"));

        while (cursor.moveToNext()) {
            emoList.add(getRecord(cursor));
        }

        cursor.close();
        return emoList;
    }

    public CustomEmos getEmoticon(String url) {
        CustomEmos emo = null;
        // LIMIT 0, 1 keeps only the first match; null is returned when there is none.
        Cursor cursor = db.rawQuery("SELECT * FROM custom_emos WHERE user_id = ? AND url = ? LIMIT 0, 1",
                new String[] { String.valueOf(this.userId),
                               url });
        if (cursor.moveToNext()) {
            emo = getRecord(cursor);
        }
        cursor.close();
        return emo;
    }

    public CustomEmos getEmoticonByTag(String tag) {
        CustomEmos emo = null;
        // Same single-row lookup as getEmoticon, matched on keyword instead of url.
        Cursor cursor = db.rawQuery("SELECT * FROM custom_emos WHERE user_id = ? AND keyword = ? LIMIT 0, 1",
                new String[] { String.valueOf(this.userId),
                               tag });
        if (cursor.moveToNext()) {
            emo = getRecord(cursor);
        }
        cursor.close();
        return emo;
    }

    /**
     * First half of the invalidate pair: it marks all of this user's rows with group -1. Rows
     * later written through createOrUpdate get their real group back.
     */
    public void invalidateAllData() {
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE ");
        sb.append(TABLE_NAME);
        sb.append(" SET ");
        sb.append(GROUP_ID);
        sb.append(" = -1 WHERE ");
        sb.append(USER_ID);
        sb.append(" = ");
        sb.append(String.valueOf(this.userId));
        db.execSQL(sb.toString());
    }

    public static class CustomEmos {

        public String keyword;
        public String hashId;
        public String url;
        public int    groupId;
        public int    orderNumber;
        public long   lastUse;

        public CustomEmos() {
        }

        public CustomEmos(String keyword,
                          String hashId,
                          String url,
                          int groupId,
                          int orderNumber,
                          long lastUse) {
            this.keyword = keyword;
            this.hashId = hashId;
            this.url = url;
            this.groupId = groupId;
            this.orderNumber = orderNumber;
            this.lastUse = lastUse;
        }

        /**
         * Wraps the keyword in square brackets, so "smile" gives "[smile]" and a null keyword
         * gives "[null]".
         */
        public String getContentKeyword() {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(this.keyword);
            sb.append("]");
            return sb.toString();
        }
    }
}
