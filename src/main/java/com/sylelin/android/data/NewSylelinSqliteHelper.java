/*
 * Opens new_sylelin.db and keeps a single shared connection in a static field. getDatabase reopens
 * the connection when it is missing or has been closed.
 */
package com.sylelin.android.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Plain SQLite helper for new_sylelin.db, holding the friends and announcements tables.
 */
public final class NewSylelinSqliteHelper extends SQLiteOpenHelper {
    public static SQLiteDatabase database;

    public NewSylelinSqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Synchronized so that callers arriving at the same time cannot open two connections. Opening
     * creates the tables on a new file, or runs onUpgrade when the stored version is lower than 7.
     */
    public static synchronized SQLiteDatabase getDatabase(Context context) {
        SQLiteDatabase db = database;
        if (db == null || !db.isOpen()) {
            String dbName = "new_sylelin.db";
            int version = 7;
            NewSylelinSqliteHelper helper = new NewSylelinSqliteHelper(context, dbName, null, version);
            database = helper.getWritableDatabase();
        }
        return database;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE friends (user_id INTEGER, friend_id INTEGER, nick_name VARCHAR, display_name VARCHAR, avatar_big VARCHAR)");
        db.execSQL("CREATE TABLE announcements (anno_id INTEGER PRIMARY KEY, anno_data VARCHAR, time_expire BIGINT, status TINYINT DEFAULT 0) ");
    }

    /**
     * Any upgrade drops both tables and recreates them empty, so stored friends and announcements
     * are lost.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS friends");
        db.execSQL("DROP TABLE IF EXISTS announcements");
        onCreate(db);
    }
}
