/*
 * Defines one notification row that ORMLite stores in the "notification" table, keyed by notiId.
 * Both public constructors stamp date with the current time, and the shorter one sets the actor
 * fields to zero and empty strings. cacheNotification writes the row, and SylelinNotifications
 * reads these rows back for its list.
 */
package com.sylelin.android.data.notification;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sylelin.android.data.DatabaseHelper;

import java.sql.SQLException;
import java.util.Date;

@DatabaseTable(tableName="notification")
public class SylelinNotification
{
	/**
	 * Values stored in notiType; the class does not check that notiType is one of them.
	 */
	public static final int NOTIFICATION_TYPE_FRIEND_CONFIRMED = 0;
	public static final int NOTIFICATION_TYPE_FRIEND_REQUEST = 1;
	public static final int NOTIFICATION_TYPE_FAN_REQUEST = 2;
	public static final int NOTIFICATION_TYPE_MENTIONED = 3;
	public static final int NOTIFICATION_TYPE_REPLURKED = 4;
	public static final int NOTIFICATION_TYPE_LIKED = 5;
	public static final int NOTIFICATION_TYPE_RESPONDED = 6;
	public static final int NOTIFICATION_TYPE_PRIVATE = 7;
	@DatabaseField
	public String plurkerId;
	/**
	 * Primary key, so caching a notification with an existing notiId replaces that row rather than
	 * adding a new one.
	 */
	@DatabaseField(id=true)
	public String notiId;
	@DatabaseField
	public int notiType;
	@DatabaseField
	public String plurkerAvatar;
	@DatabaseField
	public String sylelinId;
	@DatabaseField
	public String title;
	@DatabaseField
	public String content;
	/**
	 * date is set to local creation time. SylelinNotifications uses it to order the list and to pick
	 * the row to trim.
	 */
	@DatabaseField
	public Date date;
	/**
	 * Not a database field, so it is never stored, and rows read back hold an empty string here.
	 */
	public String dateString = "";
	
	@DatabaseField
	public int numActors;
	@DatabaseField
	public String actor0;
	@DatabaseField
	public String actor1;

	/**
	 * ORMLite needs this no-argument constructor to build the rows it reads back.
	 */
	private SylelinNotification()
	{
	}
	
	public SylelinNotification(String notiId, int notiType,
			String plurkerId, String avatar, String sylelinId,
			int numActors, String actor0, String actor1,
			String title, String content)
	{
		this.plurkerId = plurkerId;
		this.notiId = notiId;
		this.notiType = notiType;
		this.plurkerAvatar = avatar;
		this.sylelinId = sylelinId;
		this.numActors = numActors;
		this.actor0 = actor0;
		this.actor1 = actor1;
		this.title = title;
		this.content = content;
        this.date = new Date();
	}
	
	public SylelinNotification(String notiId, int notiType,
            String plurkerId, String avatar, String sylelinId,
            String title, String content)
    {
        this.plurkerId = plurkerId;
        this.notiId = notiId;
        this.notiType = notiType;
        this.plurkerAvatar = avatar;
        this.sylelinId = sylelinId;
        // Without actors, numActors is 0 and both actor names are empty strings rather than null.
        this.numActors = 0;
        this.actor0 = "";
        this.actor1 = "";
        this.title = title;
        this.content = content;
        this.date = new Date();
    }

	public void cacheNotification(Context context)
	{
		try
		{
			// createOrUpdate inserts or overwrites by notiId; a SQLException is printed and not
			// passed to the caller.
			DatabaseHelper.getInstance(context).getNotificationDao().createOrUpdate(this);
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
	}
}
