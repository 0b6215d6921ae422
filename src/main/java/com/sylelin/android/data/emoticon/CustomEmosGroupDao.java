/*
 * Stores a user's custom emoticon groups in the SQLite table custom_emos_group, scoped to the user
 * id taken at construction. The table declares no key, so createOrUpdate keeps one row per user
 * and group id by updating first and inserting only when nothing matched. getAll always puts the
 * built-in DEFAULT_GROUP first, and getGroupCount adds one to the stored count to match. Stored
 * rows carry an order number taken from the caller's index, which getAll sorts on.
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

public class CustomEmosGroupDao {

    /**
     * A group with id 1 and empty thumbnail fields. The same static instance heads every list from
     * getAll, so changing it through one list changes it for every later call.
     */
    private static final CustomEmosGroup DEFAULT_GROUP          = new CustomEmosGroup(1,
            "",
            "");
    public static final String           TABLE_NAME             = "custom_emos_group";
    public static final String           CREATE_INDEX           = "CREATE INDEX custom_emos_group_user_id ON custom_emos_group(user_id, id)";
    public static final String           USER_ID                = "user_id";
    public static final String           ID                     = "id";
    public static final String           THUMBNAIL_HASH_ID      = "thumbnail_hash_id";
    public static final String           THUMBNAIL_URL          = "thumbnail_url";
    public static final String           ORDER_NUMBER           = "order_number";
    /**
     * Column order user_id 0, id 1, thumbnail_hash_id 2, thumbnail_url 3, order_number 4 fixes
     * what getRecord reads; order_number is declared without a type.
     */
    public static final String           CREATE_TABLE           = "CREATE TABLE " + TABLE_NAME + " (" + USER_ID + " INTEGER, " + ID + " INTEGER, " + THUMBNAIL_HASH_ID + " CHARACTER(32), " + THUMBNAIL_URL + " VARCHAR, " + ORDER_NUMBER + ")";
    private final SQLiteDatabase         db;
    private final long                   userId;

    public CustomEmosGroupDao(Context context,
                              UserObject user) {
        db = DatabaseHolder.getDatabase(context);
        userId = user.plurker.id;
    }

    /**
     * Copies the id and thumbnail fields by position; order_number is used only for sorting and is
     * not read back.
     */
    private CustomEmosGroup getRecord(Cursor cursor) {
        CustomEmosGroup group = new CustomEmosGroup();
        group.setId(cursor.getInt(1));
        group.setThumbnailHashId(cursor.getString(2));
        group.setThumbnailUrl(cursor.getString(3));
        return group;
    }

    public void close() {
        db.close();
    }

    public void createOrUpdate(CustomEmosGroup group,
                               int index) {
        ContentValues values = new ContentValues();
        values.put(USER_ID, this.userId);
        values.put(ID, group.getId());
        values.put(THUMBNAIL_HASH_ID, group.getThumbnailHashId());
        values.put(THUMBNAIL_URL, group.getThumbnailUrl());
        // The caller's index becomes the stored order number that getAll sorts by.
        values.put(ORDER_NUMBER, index);

        StringBuilder sb = new StringBuilder();
        sb.append("user_id = ");
        sb.append(String.valueOf(this.userId));
        sb.append(" AND id = ");
        sb.append(String.valueOf(group.getId()));
        // The WHERE clause embeds both ids as numbers: user 42 and group 3 give "user_id = 42 AND
        // id = 3". update returns the count of rows it changed.
        long result = db.update("custom_emos_group",
                values,
                sb.toString(),
                null);

        // Only when no row for this user and group id was updated does the method insert one.
        if (result == 0) {
            result = db.insertWithOnConflict(TABLE_NAME,
                    null,
                    values,
                    4);
        }
    }

    /**
     * Returns true when at least one row with this user and group id was removed.
     */
    public boolean delete(int id) {
        StringBuilder sb = new StringBuilder();
        sb.append("user_id = ");
        sb.append(String.valueOf(this.userId));
        sb.append(" AND id = ");
        sb.append(String.valueOf(id));

        return db.delete(TABLE_NAME,
                sb.toString(),
                null) > 0;
    }

    public boolean deleteAll() {
        return deleteAllByUser(this.userId);
    }

    /**
     * Works on the given user id rather than the stored one; deleteAll passes the stored id.
     * Returns true when any row was removed.
     */
    public boolean deleteAllByUser(long userId) {
        String whereClause = ResourceUtils.concatLong(userId, "user_id = ");
        return db.delete(TABLE_NAME,
                whereClause,
                null) > 0;
    }

    /**
     * This user's rows are sorted by order_number and appended after DEFAULT_GROUP, so the list is
     * never empty, even with no stored groups.
     */
    public List<CustomEmosGroup> getAll(boolean asc) {
        ArrayList<CustomEmosGroup> groupList = new ArrayList();
        groupList.add(DEFAULT_GROUP);
        StringBuilder sb = new StringBuilder();
        sb.append("user_id");
        sb.append(" = ");
        sb.append(String.valueOf(this.userId));

        Cursor cursor = db.query(TABLE_NAME,
                null,
                sb.toString(),
                null,
                null,
                null,
                "order_number" + (asc ? " ASC" : " DESC"));

        while (cursor.moveToNext()) {
            groupList.add(getRecord(cursor));
        }

        cursor.close();
        return groupList;
    }

    public int getGroupCount() {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        sb.append(ID);
        sb.append(" FROM ");
        sb.append(TABLE_NAME);
        sb.append(" WHERE ");
        sb.append(USER_ID);
        sb.append(" = ");
        sb.append(String.valueOf(this.userId));

        Cursor cursor = db.rawQuery(sb.toString(),
                null);
        // One is added for DEFAULT_GROUP, matching getAll: three stored groups give 4, and none
        // gives 1.
        int count = cursor.getCount() + 1;
        cursor.close();
        return count;
    }

    /**
     * Changes only the two thumbnail columns of an existing row; when no row matches, nothing is
     * inserted.
     */
    public void setThumbnail(int id,
                             String hashId,
                             String url) {
        ContentValues values = new ContentValues();
        StringBuilder sb = new StringBuilder();
        sb.append("user_id = ");
        sb.append(String.valueOf(this.userId));
        sb.append(" AND id = ");
        sb.append(String.valueOf(id));

        values.put(THUMBNAIL_HASH_ID, hashId);
        values.put(THUMBNAIL_URL, url);
        db.update(TABLE_NAME,
                values,
                sb.toString(),
                null);
    }

    public static class CustomEmosGroup {

        private int    id;
        private String thumbnailHashId;
        private String thumbnailUrl;

        public CustomEmosGroup() {
        }

        public CustomEmosGroup(int id,
                               String thumbnailHashId,
                               String thumbnailUrl) {
            this.id = id;
            this.thumbnailHashId = thumbnailHashId;
            this.thumbnailUrl = thumbnailUrl;
        }

        public int getId() {
            return this.id;
        }

        public String getThumbnailHashId() {
            return this.thumbnailHashId;
        }

        public String getThumbnailUrl() {
            return this.thumbnailUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setThumbnailHashId(String id) {
            this.thumbnailHashId = id;
        }

        public void setThumbnailUrl(String url) {
            this.thumbnailUrl = url;
        }
    }
}
