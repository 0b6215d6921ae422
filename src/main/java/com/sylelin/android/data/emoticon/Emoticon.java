/*
 * An ORMLite-mapped row of the "emoticon" table, keyed by name. cacheEmoticon inserts or updates
 * this row, and uncacheEmoticon deletes rows whose name matches. Errors in either are printed, not
 * thrown. The byte[] field has no DatabaseField annotation, so it is never stored.
 */
package com.sylelin.android.data.emoticon;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.sylelin.android.data.DatabaseHelper;

import java.sql.SQLException;

@DatabaseTable(tableName = "emoticon")
public class Emoticon {

	/**
	 * name is the primary key, so caching a second emoticon with the same name replaces the first.
	 */
	@DatabaseField(id = true)
	public String name;

	@DatabaseField
	public String group;

	@DatabaseField
	public String url;

	@DatabaseField
	public double karma;

	@DatabaseField
	public int recruited;

	public byte[] emoticon;

	public void cacheEmoticon(Context context) {
		try {
			Dao<Emoticon, String> emoticonDao = DatabaseHelper.getInstance(context).getEmoticonDao();
			emoticonDao.createOrUpdate(this);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void uncacheEmoticon(Context context) {
        try {
            Dao<Emoticon, String> emoticonDao = DatabaseHelper.getInstance(context).getEmoticonDao();
            DeleteBuilder<Emoticon, String> deleteBuilder = emoticonDao.deleteBuilder();
            deleteBuilder.where().eq("name", name);
            emoticonDao.delete( deleteBuilder.prepare() );
        } catch (SQLException e) {
        	e.printStackTrace();
        }
	}

	public Emoticon(String name, String group, String url, double karma, int recruited) {
		this.name      = name;
		this.group     = group;
		this.url       = !url.startsWith("http") ? "https:" + url : url;
		this.karma     = karma;
		this.recruited = recruited;
	}

	/**
	 * ORMLite needs a no-argument constructor to build rows it reads back. It is package-private,
	 * so outside code uses the public one.
	 */
	Emoticon() {
	}
}
