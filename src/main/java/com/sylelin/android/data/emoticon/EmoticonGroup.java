/*
 * Persists an emoticon group name and its priority in the emoticon_group table, with identity
 * based on the group name alone.
 */
package com.sylelin.android.data.emoticon;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sylelin.android.data.DatabaseHelper;

import java.sql.SQLException;

@DatabaseTable(tableName = "emoticon_group")
public class EmoticonGroup {
	@DatabaseField(id = true)
	public String group;
	
	@DatabaseField
	public int priority;
	
	/**
	 * No-argument constructor for ORMLite, which builds rows by reflection.
	 */
	EmoticonGroup() {}
	
	public EmoticonGroup(String group, int priority) {
		this.group = group;
		this.priority = priority;
	}
	
	public void cacheEmoticonGroup(Context context) {
		try {
			// createOrUpdate keys on the group id field, so saving an existing group overwrites
			// its stored priority.
			DatabaseHelper.getInstance(context).getEmoticonGroupDao()
				.createOrUpdate(this);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int hashCode() {
		// Matches equals, which compares only the group name.
		return group.hashCode();
	}
	
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof EmoticonGroup))
			return false;
		return ((EmoticonGroup) o).group.equals(group);
	}
}
