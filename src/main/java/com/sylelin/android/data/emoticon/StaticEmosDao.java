/*
 * Stores static emoticons in the static_emos table, whose schema comes from CREATE_TABLE and
 * CREATE_INDEX. Rows are read back by column position in getRecord, which depends on the column
 * order declared in CREATE_TABLE. createOrUpdate treats keyword as the lookup key, updating the
 * row when one exists and inserting otherwise. Reads by type are ordered by the autoincrement
 * primary key.
 */
package com.sylelin.android.data.emoticon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylelin.android.data.DatabaseHolder;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.EntityTextUtils;

import java.util.ArrayList;
import java.util.List;

public class StaticEmosDao {

    public static final String TABLE_NAME = "static_emos";

    public static final String PK = "pk";

    public static final String KEYWORD = "keyword";
    public static final String URL = "url";
    public static final String TYPE = "type";
    public static final String THRESHOLD = "threshold";
    public static final String LAST_USE = "last_use";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
            + PK + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEYWORD + " VARCHAR, "
            + URL + " VARCHAR, "
            + TYPE + " TINYINT, "
            + THRESHOLD + " INTEGER, "
            + LAST_USE + " BIGINT)";

    public static final String CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_" + URL + " ON " + TABLE_NAME + "(" + URL + ")";

    private SQLiteDatabase db;

    public StaticEmosDao(Context context) {
        db = DatabaseHolder.getDatabase(context);
    }

    public static class StaticEmos {
        /**
         * Values stored in the TINYINT type column and passed to getByType.
         */
        public static final short STATIC_TYPE_KARMA = 0;
        public static final short STATIC_TYPE_RECRUITED = 1;
        public static final short STATIC_TYPE_APP = 2;

        public String keyword;

        public String url;

        public short type;

        public int threshold;

        public long lastUse;

        public StaticEmos() {
            // Intentionally leave blank
        }

        public StaticEmos(String keyword, String url, short type, int threshold, long lastUse) {
            this.keyword = keyword;
            this.url = url;
            this.type = type;
            this.threshold = threshold;
            this.lastUse = lastUse;
        }
    }

    /**
     * Results are sorted by pk, so ascending order is insertion order.
     */
    public List<StaticEmos> getByType(short type, boolean asc) {
        List<StaticEmos> result = new ArrayList<StaticEmos>();

        Cursor cursor = db.query(TABLE_NAME, null, TYPE + " = ?",
                new String[]{String.valueOf(type)}, null, null, PK +
                        (asc ? " ASC" : " DESC"));
        while (cursor.moveToNext()) {
            result.add(getRecord(cursor));
        }
        cursor.close();

        return result;
    }

    /**
     * Keyword is the lookup key. An update leaves last_use untouched, so use times recorded by
     * EmoticonController survive a refresh, while a new row starts with last_use 0.
     */
    public void createOrUpdate(StaticEmos emos) {
        final ContentValues values = new ContentValues();

        values.put(KEYWORD, emos.keyword);
        values.put(URL, emos.url);
        values.put(TYPE, emos.type);
        values.put(THRESHOLD, emos.threshold);

        final Cursor cursor = db.query(TABLE_NAME, null, KEYWORD + " = ?",
                new String[]{emos.keyword}, null, null, null);
        if (cursor.getCount() > 0) {
            db.update(TABLE_NAME, values, KEYWORD + " = ?",
                    new String[]{emos.keyword});
        } else {
            values.put(LAST_USE, 0);
            db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
        cursor.close();
    }

    /**
     * Returns true when at least one row was removed.
     */
    public boolean delete(String keyword) {
        return db.delete(TABLE_NAME, EntityTextUtils.buildCondition(KEYWORD + " = ", keyword),
                null) > 0;
    }

    public StaticEmos getByKeyword(String keyword) {
        final Cursor cursor = db.query(TABLE_NAME, null, KEYWORD + " = ?",
                new String[]{keyword}, null, null, null);
        StaticEmos result = null;
        if (cursor.moveToNext()) {
            result = getRecord(cursor);
        }
        cursor.close();
        return result;
    }

    public void close() {
        db.close();
    }

    /**
     * Columns are read by index because the queries select every column. Index 0 is pk and is
     * skipped; indexes 1 to 5 follow the order in CREATE_TABLE, so reordering those columns would
     * break these reads.
     */
    private StaticEmos getRecord(Cursor cursor) {
        StaticEmos emos = new StaticEmos();
        emos.keyword = cursor.getString(1);
        emos.url = cursor.getString(2);
        emos.type = cursor.getShort(3);
        emos.threshold = cursor.getInt(4);
        emos.lastUse = cursor.getLong(5);

        return emos;
    }
}
