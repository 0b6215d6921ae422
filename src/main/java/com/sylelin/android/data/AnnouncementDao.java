/*
 * Keeps server announcements as JSON text in a local SQLite table and reads them back as
 * Announcement objects. createOrUpdate makes the table match the given list: it marks every row,
 * writes each valid entry, then deletes the rows that are still marked. getAnnouncementList parses
 * the rows with the newest id first and attaches each row's status. updateStatus sets that status,
 * and a later sync leaves it alone for rows it keeps.
 */
package com.sylelin.android.data;

import com.sylelin.android.data.Announcement;
import com.sylelin.android.util.DateUtil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementDao {

	public static final String TABLE_NAME = "announcements";
	
	public static final String ANNO_ID = "anno_id";
	public static final String ANNO_DATA = "anno_data";
	public static final String TIME_EXPIRE = "time_expire";
	public static final String STATUS = "status";
	
	/**
	 * New rows start with status 0, and time_expire holds epoch milliseconds.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " " + 
			"(" + 
				ANNO_ID + " INTEGER PRIMARY KEY, " + 
				ANNO_DATA + " VARCHAR, " + 
				TIME_EXPIRE + " BIGINT, " + 
				STATUS + " TINYINT DEFAULT 0" +
			") ";
	
	public final SQLiteDatabase db;

	public AnnouncementDao(Context context) {
		db = NewSylelinSqliteHelper.getDatabase(context);
	}
	
	public void createOrUpdate(List<JSONObject> announcementJsonList) {
		ContentValues values = new ContentValues();
		// Sets the string "null" on every existing row as a marker, so rows that this call does
		// not rewrite can be found and deleted at the end.
		values.put(ANNO_DATA, "null");
		db.update(TABLE_NAME, values, null, null);
		
		for (JSONObject jsonObject : announcementJsonList) {
			try {
				// Reading every field rejects entries with missing or malformed data
				int announcementId = jsonObject.getInt("id");
				String lang = jsonObject.getString("lang");
				
				String image = jsonObject.optString("image");
				long sylelinId = jsonObject.isNull("sylelin_id") ? 0 : jsonObject.getLong("sylelin_id");
				Date timeExpire = jsonObject.isNull("time_expire") ? null : DateUtil.parseSylelinDateOrNull(jsonObject.getString("time_expire"));
				Date timePublish = jsonObject.isNull("time_publish") ? null : DateUtil.parseSylelinDateOrNull(jsonObject.getString("time_publish"));
				String title = jsonObject.getString("title");
				String url = jsonObject.optString("url");
				
				values.clear();
				values.put(ANNO_ID, announcementId);
				values.put(ANNO_DATA, jsonObject.toString());
				// A missing or unparseable expiry is stored as Long.MAX_VALUE instead of a time.
				values.put(TIME_EXPIRE, (timeExpire == null ? Long.MAX_VALUE : timeExpire.getTime()));
				
				// Checks whether the row exists before writing, so an existing row is updated
				// without touching its status, while a new row gets the default status.
				Cursor c = db.query(TABLE_NAME, null, ANNO_ID + " = ?" , new String[] { String.valueOf(announcementId) } , 
						null, null, null);
				int count = c.getCount();
				c.close();
				
				if (count > 0) {
					db.update(TABLE_NAME, values, ANNO_ID + " = ?" , new String[] { String.valueOf(announcementId) });
				} else {
					db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
				}
				
			} catch (JSONException ignored) {
			}
		}
		
		// Deletes the rows still holding the marker, which covers entries absent from the list and
		// entries whose JSON threw.
		String[] whereArgs = { "null" };
		db.delete(TABLE_NAME, ANNO_DATA + " = ?", whereArgs);
	}
	
	public List<Announcement> getAnnouncementList() {
		List<Announcement> announcementList = new ArrayList<Announcement>();
		Cursor cur = db.query(TABLE_NAME, null, null, null, null, null, ANNO_ID + " DESC");
		while (cur.moveToNext()) {
			// With all columns selected, the indexes follow the CREATE_TABLE order: 1 is anno_data
			// and 3 is status.
			short status = cur.getShort(3);
			String jsonString = cur.getString(1);
			try {
				// Rows whose stored JSON fails to parse are dropped from the result.
				Announcement announcement = new Announcement(new JSONObject(jsonString));
				announcement.status = status;
				announcementList.add(announcement);
			} catch (JSONException ignored) {
			}
		}
		cur.close();
		return announcementList;
	}
	
	public void updateStatus(int announcementId, short status) {
		ContentValues values = new ContentValues();
		values.put(STATUS, status);
		// The status written here survives later createOrUpdate calls, because they never write
		// this column.
		db.update(TABLE_NAME, values, ANNO_ID + " = ?", new String[] { String.valueOf(announcementId) });
	}
}
