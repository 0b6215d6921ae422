/*
 * Represents a cached friend record and offers static entry points for friend actions and for the
 * local cache. Each action method builds RequestParams and wraps them, with a target and a numeric
 * command code, in a FriendTask. It then submits the task to the SylelinEngine singleton and
 * returns the id that cancel later accepts. The cache methods read and write the friend table
 * through the DatabaseHelper DAO, printing SQL errors and falling back to an empty list or null.
 * Instances also travel between Android components as Parcelables and compare ids without regard
 * to case.
 */
package com.sylelin.android.data.friend;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.sylelin.android.api.RequestParams;
import com.sylelin.android.data.DatabaseHelper;
import com.sylelin.android.data.SylelinEngine;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.SimplePlurker;
import com.sylelin.android.data.user.User;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@DatabaseTable(tableName = "friend")
public class Friend implements Parcelable, SimplePlurker {

	/**
	 * Primary key of the friend table and the only field used by equals and hashCode.
	 */
	@DatabaseField(id = true)
	public String id;
	
	@DatabaseField
	public String displayName;
	
	@DatabaseField
	public String nickname;
	
	@DatabaseField
	public String avatarUrl;
	
	/**
	 * Needed by ORMLite to build rows before it fills the annotated fields.
	 */
	@SuppressWarnings("unused")
	private Friend() {}
	
	public Friend(String id) {
		this.id = id;
	}
	
	/**
	 * Copies the profile fields from a parsed Plurker, taking the avatar from its bigImageUrl.
	 */
	public Friend(String id, Plurker plurker) {
		this.id = id;
		this.displayName = plurker.displayName;
		this.nickname = plurker.nickName;
		this.avatarUrl = plurker.bigImageUrl;
	}
	
	/**
	 * Reads the four strings in the same order writeToParcel writes them; changing either order
	 * mixes up the fields of unparcelled friends.
	 */
	private Friend(Parcel in) {
		id = in.readString();
		displayName = in.readString();
		nickname = in.readString();
		avatarUrl = in.readString();
	}

	/**
	 * update friend list
	 * 
	 * @return task id
	 */
	public static int updateFriends(Context context, FriendListener listener) {
		RequestParams params = RequestParams.create();
		FriendTask task = new FriendTask(context, null,
				0, params, listener);
		// The returned id comes from the engine's submit call and is the value cancel expects.
		return SylelinEngine.getInstance().submit(task);
	}
	
	/**
	 * become friend request
	 * 
	 * @return task id
	 */
	public static int becomeFriend(Context context,
			Plurker target, FriendListener listener) {
		// The target user travels as a Plurker object rather than in the parameters, which stay
		// empty.
		RequestParams params = RequestParams.create();
		FriendTask task = new FriendTask(context, target,
				1, params, listener);
		return SylelinEngine.getInstance().submit(task);
	}
	
	/**
	 * remove friend request
	 * 
	 * @return task id
	 */
	public static int removeFriend(Context context,
			Plurker target, FriendListener listener) {
		RequestParams params = RequestParams.create();
		FriendTask task = new FriendTask(context, target,
				2, params, listener);
		return SylelinEngine.getInstance().submit(task);
	}
	
	/**
	 * become fan request
	 * 
	 * @return task id
	 */
	public static int becomeFan(Context context,
			Plurker target, FriendListener listener) {
		RequestParams params = RequestParams.create();
		FriendTask task = new FriendTask(context, target,
				3, params, listener);
		return SylelinEngine.getInstance().submit(task);
	}
	
	/**
	 * remove fan request
	 * 
	 * @return task id
	 */
	public static int removeFan(Context context,
			Plurker target, FriendListener listener) {
		RequestParams params = RequestParams.create();
		FriendTask task = new FriendTask(context, target,
				4, params, listener);
		return SylelinEngine.getInstance().submit(task);
	}
	
	/**
	 * accept friendship
	 * 
	 * @return task id
	 */
	public static int acceptFriend(Context context,
			Plurker target, FriendListener listener) {
		RequestParams params = RequestParams.create();
		FriendTask task = new FriendTask(context, target,
				5, params, listener);
		return SylelinEngine.getInstance().submit(task);
	}
	
	/**
	 * ignore friendship
	 * 
	 * @return task id
	 */
	public static int ignoreFriend(Context context,
			Plurker target, FriendListener listener) {
		RequestParams params = RequestParams.create();
		FriendTask task = new FriendTask(context, target,
				6, params, listener);
		return SylelinEngine.getInstance().submit(task);
	}
	
	/**
	 * add to fan request
	 * 
	 * @return task id
	 */
	public static int addToFan(Context context,
			Plurker target, FriendListener listener) {
		RequestParams params = RequestParams.create();
		FriendTask task = new FriendTask(context, target,
				7, params, listener);
		return SylelinEngine.getInstance().submit(task);
	}
	
	/**
	 * get recommend following
	 * 
	 * @return task id
	 */
	public static int getRecommendFollowing(Context context,
			FriendListener listener) {
		RequestParams params = RequestParams.create();
		// Sends the device's default locale in its toString form, such as en_US.
		params.put("locale", Locale.getDefault().toString());
		FriendTask task = new FriendTask(context, null,
				8, params, listener);
		return SylelinEngine.getInstance().submit(task);
	}
	
	/**
	 * get following
	 * 
	 * @return task id
	 */
	public static int getFollowing(Context context, int offset,
			FriendListener listener) {
		RequestParams params = RequestParams.create();
		// The page size is fixed at 10, and the offset is sent as a decimal string, so an offset
		// of 20 becomes "20".
		params.put("offset", Integer.toString(offset));
		params.put("limit", "10");
		params.put("minimal_data", "true");
		FriendTask task = new FriendTask(context, null,
				9, params, listener);
		return SylelinEngine.getInstance().submit(task);
	}
	
	/**
	 * get fan
	 * 
	 * @return task id
	 */
	public static int getFan(Context context, String userId, int offset,
			FriendListener listener) {
		RequestParams params = RequestParams.create();
		// Unlike getFollowing, this request names a user through user_id; paging uses the same
		// fixed limit of 10.
		params.put("user_id", userId);
		params.put("offset", Integer.toString(offset));
		params.put("limit", "10");
		params.put("minimal_data", "true");
		FriendTask task = new FriendTask(context, null, 10,
				params, listener);
		return SylelinEngine.getInstance().submit(task);
	}
	
	/**
	 * Cancel task by task ID
	 */
	public static void cancel(int taskId) {
		// Delegates to the engine with an id returned by one of the factory methods above.
		SylelinEngine.getInstance().cancel(taskId);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public String getNickName() {
		return nickname;
	}

	@Override
	public String getAvatarUrl() {
		return avatarUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(displayName);
		dest.writeString(nickname);
		dest.writeString(avatarUrl);
	}

	/**
	 * Required by Android to rebuild Friend objects and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<Friend> CREATOR
			= new Parcelable.Creator<Friend>() {

		@Override
		public Friend createFromParcel(Parcel source) {
			return new Friend(source);
		}

		@Override
		public Friend[] newArray(int size) {
			return new Friend[size];
		}
	};
	
	@Override
	public boolean equals(Object o) {
		// Ids are matched ignoring case, so Friends whose ids differ only in letter case are
		// equal.
		if (o == null || !(o instanceof Friend))
			return false;
		
		return (id.equalsIgnoreCase(((Friend) o).id));
	}
	
	@Override
	public int hashCode() {
		// Folding to upper case and then to lower case mirrors equalsIgnoreCase, so ids that are
		// equal ignoring case hash alike; AbC and abc both hash as abc. Locale.ROOT keeps
		// locale-specific case rules out of the result.
		return id == null ? 0 : id.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
	}
	
	/**
	 * cache friend
	 */
	public static void saveFriend(Context context, Friend friend) {
		try {
			DatabaseHelper.getInstance(context)
				.getFriendDao().createOrUpdate(friend);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * get cached friend list without the current user
	 */
	public static List<Friend> getFriends(Context context) {
		List<Friend> friends = new ArrayList<Friend>();
		
		// The query excludes any row whose id equals the id of the user held by User.getInstance.
		Plurker me = User.getInstance(context).getUser();
		
		try {
			Dao<Friend, String> dao = DatabaseHelper.getInstance(context)
					.getFriendDao();
			QueryBuilder<Friend, String> b = dao.queryBuilder();
			b.where().ne("id", me.id);
			PreparedQuery<Friend> query = b.prepare();
			// On a SQL error, the empty list created above is returned instead.
			friends = dao.query(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return friends;
	}
	
	/**
	 * get all cached friends
	 */
	public static List<Friend> getMeFriends(Context context) {
		List<Friend> friends = new ArrayList<Friend>();
		try {
			QueryBuilder<Friend, String> b;
			Dao<Friend, String> dao = DatabaseHelper.getInstance(context)
					.getFriendDao();
			b = dao.queryBuilder();
			// No conditions are added, so this returns every cached row, including one for the
			// current user if it is stored.
			PreparedQuery<Friend> query = b.prepare();
			friends = dao.query(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return friends;
	}
	
	/**
	 * get cached friend by id
	 */
	public static Friend getFriend(Context context, String userId) {
		Friend friend = null;
		
		try {
			// queryForId returns null when no row has this id; a SQL error also yields null.
			friend = DatabaseHelper.getInstance(context)
					.getFriendDao().queryForId(userId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return friend;
	}

	/**
	 * uncache friend
	 */
	public static void uncacheFriend(Context context, Friend friend) {
		try {
			// The DAO matches the row to delete by the friend's id field.
			DatabaseHelper.getInstance(context).getFriendDao().delete(friend);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
