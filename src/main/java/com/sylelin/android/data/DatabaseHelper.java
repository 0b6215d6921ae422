/*
 * Opens sylelin.db through ORMLite and keeps one process-wide helper whose four DAOs are looked up
 * once, in the constructor, and handed out by the getters. onCreate builds the four tables, and
 * any version change drops and rebuilds them, so stored rows do not survive an upgrade. The clear
 * methods empty tables but keep their schema. close shuts the connection source and resets the
 * friend and emoticon group DAO fields.
 */
package com.sylelin.android.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sylelin.android.data.ad.Ad;
import com.sylelin.android.data.emoticon.EmoticonGroup;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.data.notification.SylelinNotification;

import java.sql.SQLException;

/**
 * ORMLite helper for the friend, emoticon group, notification and ad tables in sylelin.db. Get it
 * through getInstance so the whole process shares one connection source.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private final static String DATABASE_NAME = "sylelin.db";
	/**
	 * Raising this number makes onUpgrade run on the next open, which wipes all four tables.
	 */
	private final static int DATABASE_VERSION = 9;

	Context context;

	private Dao<Friend, String> friendDao = null;
	private Dao<EmoticonGroup, String> emoticonGroupDao = null;
	private Dao<SylelinNotification, String> notificationDao = null;
	private Dao<Ad, String> adDao = null;

	// singleton
	private static DatabaseHelper instance;

	/**
	 * Private so that only getInstance builds it. A getDao failure is printed and leaves that
	 * field, and the fields after it, null, so the getters can return null.
	 */
	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		try {
			friendDao = getDao(Friend.class);
			emoticonGroupDao = getDao(EmoticonGroup.class);
			notificationDao = getDao(SylelinNotification.class);
			adDao = getDao(Ad.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * All four calls share one try block, so an SQLException on one table stops the tables after
	 * it from being created.
	 */
	private void createAllTables() {
		try {
			TableUtils.createTable(connectionSource, Friend.class);
			TableUtils.createTable(connectionSource, EmoticonGroup.class);
			TableUtils.createTable(connectionSource, SylelinNotification.class);
			TableUtils.createTable(connectionSource, Ad.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The true argument tells ORMLite to ignore errors per table, so a missing table does not stop
	 * the others from being dropped.
	 */
	private void dropAllTables() {
		try {
			TableUtils.dropTable(connectionSource, Friend.class, true);
			TableUtils.dropTable(connectionSource, EmoticonGroup.class, true);
			TableUtils
					.dropTable(connectionSource, SylelinNotification.class, true);
			TableUtils.dropTable(connectionSource, Ad.class, true);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Synchronized so two threads cannot each build a helper; the context from the first call is
	 * kept for the life of the process.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	public void clearAdTable() {
		try {
			TableUtils.clearTable(connectionSource, Ad.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the rows of all four tables and keeps their schema; an exception on one table skips
	 * the tables after it.
	 */
	public void clearAllTables() {
		try {
			TableUtils.clearTable(connectionSource, Friend.class);
			TableUtils.clearTable(connectionSource, EmoticonGroup.class);
			TableUtils.clearTable(connectionSource, SylelinNotification.class);
			TableUtils.clearTable(connectionSource, Ad.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void close() {
		super.close();
		friendDao = null;
		emoticonGroupDao = null;
	}

	public Dao<Ad, String> getAdDao() {
		return adDao;
	}

	public Dao<EmoticonGroup, String> getEmoticonGroupDao() {
		return emoticonGroupDao;
	}

	public Dao<Friend, String> getFriendDao() {
		return friendDao;
	}

	public Dao<SylelinNotification, String> getNotificationDao() {
		return notificationDao;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource source) {
		createAllTables();
	}

	/**
	 * Both version numbers are ignored: every upgrade drops all tables and rebuilds them through
	 * onCreate, so stored data is lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource source,
			int oldVersion, int newVersion) {
		dropAllTables();
		onCreate(database, source);
	}

}
