/*
 * Changes the status column of one announcement row in new_sylelin.db, using the connection cached
 * by NewSylelinSqliteHelper.
 */
package com.sylelin.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Updates rows of the announcements table in new_sylelin.db.
 */
public final class AnnouncementStore {
    public final SQLiteDatabase database;

    public AnnouncementStore(Context context) {
        database = NewSylelinSqliteHelper.getDatabase(context);
    }

    /**
     * Rows are matched by anno_id, the table's primary key, so at most one row changes. An unknown
     * id updates nothing.
     */
    public final void updateStatus(int annoId, short status) {
        ContentValues values = new ContentValues();
        values.put("status", status);

        String whereClause = "anno_id = ?";
        String[] whereArgs = { String.valueOf(annoId) };

        database.update("announcements", values, whereClause, whereArgs);
    }
}
