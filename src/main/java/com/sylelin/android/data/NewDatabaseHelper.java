/*
 * Keeps one shared writable SQLite handle for the emoticon database, built on demand by
 * getDatabase. The schema has a group table and two emoticon tables, and custom_emos rows point at
 * a group through group_id. A new database starts with a group row whose id is 1. A version change
 * drops all three tables and runs onCreate again.
 */
package com.sylelin.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Plain SQLiteOpenHelper for the emoticon tables, stored in a separate file from sylelin.db.
 */
public class NewDatabaseHelper extends SQLiteOpenHelper {

	public final static int VERSION = 1;
	public final static String DATABASE_FILE_NAME = "new_sylelin_emos.db";
	private static SQLiteDatabase database;

	public NewDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Reopens when the cached handle is null or was closed elsewhere, each time through a fresh
	 * helper. Synchronized so that callers share one handle.
	 */
	public static synchronized SQLiteDatabase getDatabase(Context context){
		if(database==null || !database.isOpen()){
			database = (new NewDatabaseHelper(context, DATABASE_FILE_NAME,
					null, VERSION)).getWritableDatabase();
		}
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE custom_emos_group (id INTEGER PRIMARY KEY, thumbnail_hash_id CHARACTER(32), thumbnail_url VARCHAR)");
		// AUTOINCREMENT keeps pk values from being reused after rows are deleted.
		db.execSQL("CREATE TABLE custom_emos (pk INTEGER PRIMARY KEY AUTOINCREMENT, keyword VARCHAR, hash_id CHARACTER(32), " +
				"url VARCHAR, group_id INTEGER, order_number INTEGER, last_use BIGINT)");
		db.execSQL("CREATE TABLE static_emos (pk INTEGER PRIMARY KEY AUTOINCREMENT, keyword VARCHAR, url VARCHAR, " +
				"type TINYINT, threshold INTEGER, last_use BIGINT)");

		// Seeds group id 1, so a fresh database already has a group that custom_emos rows can
		// reference.
		ContentValues values = new ContentValues();
		values.put("id", 1);
		values.put("thumbnail_hash_id", "");
		values.put("thumbnail_url", "");
		db.insert("custom_emos_group", null, values);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS custom_emos_group");
		db.execSQL("DROP TABLE IF EXISTS custom_emos");
		db.execSQL("DROP TABLE IF EXISTS static_emos");
		onCreate(db);
	}

}
