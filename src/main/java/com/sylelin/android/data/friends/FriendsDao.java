/*
 * SQLite access to a friends table where each row links a user id to one friend's id, nickname,
 * display name and avatar URL. Every instance method except deleteAllByUser scopes its work to the
 * userId field, which is -1 until setUserId is called, so one database can hold friend lists for
 * several accounts. Rows are read back into Friend objects through getRecord.
 */
package com.sylelin.android.data.friends;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylelin.android.data.NewSylelinSqliteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsDao {
	public static final String TABLE_NAME = "friends";

	public static final String USER_ID = "user_id";
	public static final String FRIEND_ID = "friend_id";
	public static final String NICK_NAME = "nick_name";
	public static final String DISPLAY_NAME = "display_name";
	public static final String AVATAR_BIG = "avatar_big";

	/**
	 * Column order here fixes the cursor positions that getRecord reads.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
			+ USER_ID 		+ " INTEGER, "
			+ FRIEND_ID 	+ " INTEGER, " 
			+ NICK_NAME 	+ " VARCHAR, " 
			+ DISPLAY_NAME 	+ " VARCHAR, " 
			+ AVATAR_BIG 	+ " VARCHAR)";

	/**
	 * Composite index over the two columns that every lookup filters on.
	 */
	public static final String CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_user_friend ON " + TABLE_NAME
			+ "(" + USER_ID + "," + FRIEND_ID + ")";

	private long userId = -1;
	
	private SQLiteDatabase db;

	public FriendsDao(Context context) {
		this.db = NewSylelinSqliteHelper.getDatabase(context);
	}
	
	/**
	 * Queries pass a null projection, so columns come in table order: 0 user_id, 1 friend_id, 2
	 * nick_name, 3 display_name, 4 avatar_big. Nickname and display name are swapped back into the
	 * Friend constructor's order.
	 */
	private Friend getRecord(Cursor cursor){
		long friendId = cursor.getInt(1);
		String nickname = cursor.getString(2);
		String displayName = cursor.getString(3);
		String avatarUrl = cursor.getString(4);
		return new Friend(friendId, displayName, nickname, avatarUrl);
	}

	public void createOrUpdate(Friend friend) {
		createOrUpdate(db, this.userId, friend);
	}

	public boolean delete(long friendId) {
		String[] whereArg = new String[2];
		whereArg[0] = String.valueOf(this.userId);
		whereArg[1] = String.valueOf(friendId);
		int affected = db.delete(TABLE_NAME, USER_ID + " = ? AND " + FRIEND_ID + " = ?", whereArg);

		return affected > 0;
	}

	public boolean deleteAll() {
		return deleteAllByUser(this.userId);
	}
	/**
	 * Returns true only if at least one row was removed; takes its own user id, unlike deleteAll.
	 */
	public boolean deleteAllByUser(long userId) {
		String[] whereArg = new String[1];
		whereArg[0] = String.valueOf(userId);
		int affected = db.delete(TABLE_NAME, USER_ID + " = ?", whereArg);

		return affected > 0;
	}
	
	public List<Friend> getFriends(boolean includeSelf){
		List<Friend> friendList = new ArrayList<>();
		
		// Example: userId 42 without self gives "user_id = 42 AND friend_id != 42", dropping the
		// row where the user lists itself.
		String selectQuery = USER_ID + " = " + String.valueOf(this.userId);
		
		if (!includeSelf){
			selectQuery += " AND " + FRIEND_ID + " != " + String.valueOf(this.userId);
		}
		
		Cursor cursor = this.db.query(TABLE_NAME, null, selectQuery, null, null, null, null);
		
		while(cursor.moveToNext()){
			Friend f = getRecord(cursor);
			friendList.add(f);
		}
		
		cursor.close();
		
		return friendList;
	}

	/**
	 * Same filter as getFriends but keyed by friend id; a repeated friend id keeps the last row
	 * read.
	 */
	public Map<Long,Friend> getFriendsAsMap(boolean includeSelf){
		Map<Long,Friend> friendMap = new HashMap<>();
		
		String selectQuery = USER_ID + " = " + String.valueOf(this.userId);
		
		if (!includeSelf){
			selectQuery += " AND " + FRIEND_ID + " != " + String.valueOf(this.userId);
		}
		
		Cursor cursor = this.db.query(TABLE_NAME, null, selectQuery, null, null, null, null);
		
		while(cursor.moveToNext()){
			Friend f = getRecord(cursor);
			friendMap.put(f.id, f);
		}
		
		cursor.close();
		
		return friendMap;
		
	}

    public List<Friend> getFriendsWithId(int[] ids) {
    	List<Friend> friendList = new ArrayList<>();
    	StringBuilder whereClauseStrBuilder = new StringBuilder();
    	// Example: ids {3, 7} build "user_id = ? AND friend_id IN ('3','7')", with the user id
    	// bound to the placeholder.
    	whereClauseStrBuilder.append(USER_ID + " = ? AND " + FRIEND_ID + " IN (");
    	for(int i = 0; i < ids.length; i++) {
    		whereClauseStrBuilder.append("'" +String.valueOf(ids[i]) + "'");
    		if(i != ids.length - 1) whereClauseStrBuilder.append(",");
    	}
    	whereClauseStrBuilder.append(")");
    	String whereClause = whereClauseStrBuilder.toString();
    	String[] whereArg = new String[1];
    	whereArg[0] = String.valueOf(this.userId);
		Cursor cursor = db.query(TABLE_NAME, null, whereClause, whereArg, null, null, null);
		while(cursor.moveToNext()){
			Friend f = getRecord(cursor);
			friendList.add(f);
		}
		cursor.close();
		return friendList;
    }
	
	public void setUserId(long userId){
		this.userId = userId;
	}

	/**
	 * Checks for an existing (user_id, friend_id) row first: if one is found every column is
	 * overwritten by update, otherwise a new row is inserted, and CONFLICT_IGNORE makes a rejected
	 * insert a no-op instead of an error.
	 */
	private static void createOrUpdate(SQLiteDatabase db, long userId, Friend friend) {
		ContentValues values = new ContentValues();
		values.put(USER_ID, userId);
		values.put(FRIEND_ID, friend.id);
		values.put(NICK_NAME, friend.nickname);
		values.put(DISPLAY_NAME, friend.displayName);
		values.put(AVATAR_BIG, friend.avatarUrl);

		String[] whereArg = new String[2];
		whereArg[0] = String.valueOf(userId);
		whereArg[1] = String.valueOf(friend.id);

		Cursor cursor = db.query(TABLE_NAME, null, USER_ID + " = ? AND " + FRIEND_ID + " = ?", whereArg, null, null, null);

		if (cursor.getCount() > 0) {
			int affected = db.update(TABLE_NAME, values, USER_ID + " = ? AND " + FRIEND_ID + " = ?", whereArg);
		} else {
			long id = db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
		}

		cursor.close();
	}
}
