/*
 * Keeps an in-memory list of stored notifications, newest first, that mirrors the notification
 * table. The single instance is created lazily and loaded from the database on first access. Each
 * change writes to the database first, then clears the list and reloads it from the table.
 * putNotification also trims the table by deleting its oldest row once it holds more than 20.
 */
package com.sylelin.android.data.notification;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.sylelin.android.data.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SylelinNotifications
{
	/**
	 * volatile lets the double-checked test in getInstance see a fully built instance without
	 * taking the lock.
	 */
	private volatile static SylelinNotifications instance;
	private List<SylelinNotification> notifications;
	
	private SylelinNotifications()
	{
		notifications = new ArrayList<SylelinNotification>();
	}
	
	/**
	 * Deletes at most one row per call, the one with the earliest date. After one insert into a
	 * full table, 21 rows become 20; if the table held more, each call removes only one. A failed
	 * count leaves count at 0 and skips trimming.
	 */
	private void arrange(Context context)
	{
		long count = 0;
		try
		{
			count = DatabaseHelper.getInstance(context).getNotificationDao().countOf();
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		if (count > 20)
		{
			try
			{
				Dao<SylelinNotification, String> dao = DatabaseHelper.getInstance(context).getNotificationDao();
				QueryBuilder<SylelinNotification, String> queryBuilder = dao.queryBuilder();
				// Ascending date with limit 1 picks the oldest row.
				queryBuilder.orderBy("date", true);
				queryBuilder.limit(1L);
				SylelinNotification pn = dao.queryForFirst(queryBuilder.prepare());
				if(pn != null)
				{
					DeleteBuilder<SylelinNotification, String> deleteBuilder = dao.deleteBuilder();
					deleteBuilder.where().eq("notiId", pn.notiId);
					dao.delete(deleteBuilder.prepare());
				}
			}
			catch (SQLException sqle)
			{
				sqle.printStackTrace();
			}
		}
	}
	
	public static SylelinNotifications getInstance(Context context)
	{
		// init runs before the instance is published, so no caller sees an unloaded list; the
		// context is used only on the first call.
		if (instance == null)
			synchronized (SylelinNotifications.class)
			{
				if (instance == null)
				{
					SylelinNotifications created = new SylelinNotifications();
					created.init(context);
					instance = created;
				}
			}
		return instance;
	}
	
	private void init(Context context)
	{
		try
		{
			Dao<SylelinNotification, String> dao = DatabaseHelper.getInstance(context).getNotificationDao();
			QueryBuilder<SylelinNotification, String> queryBuilder = dao.queryBuilder();
			// Descending date puts the newest notification first.
			queryBuilder.orderBy("date", false);
			List<SylelinNotification> list = dao.query(queryBuilder.prepare());
			if (list != null && list.size() > 0)
				notifications.addAll(list);
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
	}

	public List<SylelinNotification> getNotifications()
	{
		// A copy is returned, so callers' changes do not touch the cached list.
		return new ArrayList<SylelinNotification>(notifications);
	}

	public void putNotification(Context context, SylelinNotification notification)
	{
		notification.cacheNotification(context);
		arrange(context);
		// The list is rebuilt from the table, so it includes the new row and drops any trimmed
		// one, in date order.
		notifications.clear();
		init(context);
	}

	public void removeAllNotifications(Context context)
	{
		try
		{
			Dao<SylelinNotification, String> dao = DatabaseHelper.getInstance(context).getNotificationDao();
			DeleteBuilder<SylelinNotification, String> deleteBuilder = dao.deleteBuilder();
			// A delete with no where clause removes every row.
			dao.delete(deleteBuilder.prepare());
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		notifications.clear();
	}
	
	public void removeSylelinRelatedNotifications(Context context, String sylelinId)
	{
		try
		{
			Dao<SylelinNotification, String> dao = DatabaseHelper.getInstance(context).getNotificationDao();
			DeleteBuilder<SylelinNotification, String> deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where().eq("sylelinId", sylelinId);
			dao.delete(deleteBuilder.prepare());
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		// Reloads so the list matches the rows left in the table.
		notifications.clear();
		init(context);
	}
}
