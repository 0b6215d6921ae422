/*
 * Holds emoticons grouped under EmoticonGroup keys. The set is built either from a server JSON
 * object (parseEmoticons) or from the local database, filtered by the user's karma and recruited
 * counts (getInstance, which calls init). cacheEmoticons writes every group and its emoticons to
 * the database, which is what a later getInstance reads back. getGroups returns groups by
 * descending priority. parseEmoticons assigns custom 2, karma 1 and recruited 0, so custom sorts
 * first.
 */
package com.sylelin.android.data.emoticon;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.sylelin.android.data.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Emoticons {

	/**
	 * Keyed by group with no order of its own. getGroups supplies the order.
	 */
	private Map<EmoticonGroup, List<Emoticon>>  emoticons = new HashMap<EmoticonGroup, List<Emoticon>>();

	/**
	 * Each group is saved before its emoticons. Emoticon.cacheEmoticon catches its own
	 * SQLException, so one failed row is printed and the loop goes on.
	 */
	public void cacheEmoticons(Context context) {

		List<EmoticonGroup>   groups  = getGroups();
		for ( EmoticonGroup group : groups ) {
			group.cacheEmoticonGroup(context);
			List<Emoticon>      emos    = getEmoticons(group);
			for ( Emoticon emo : emos ) {
				emo.cacheEmoticon(context);
			}
		}
	}

	public List<EmoticonGroup> getGroups() {
		List<EmoticonGroup>    groups    = new ArrayList<EmoticonGroup>(emoticons.keySet());
		// A fresh list sorted with the higher priority first: 2, then 1, then 0. Equal priorities
		// compare as 0, and Collections.sort is stable, so ties keep the key-set order.
		Collections.sort(groups, new Comparator<EmoticonGroup>() {
			@Override public int compare(EmoticonGroup lg, EmoticonGroup rg) {
				return lg.priority > rg.priority ? -1 : ( lg.priority == rg.priority ? 0 : 1 );
			}
		});
		return groups;
	}

	public List<Emoticon> getEmoticons(EmoticonGroup emoticonGroup) {
		// Returns null for a group that was never put. Otherwise it returns the stored list
		// itself, so changes made by the caller show up here.
		return emoticons.get(emoticonGroup);
	}

	public void putEmoticons(EmoticonGroup emoticonGroup, List<Emoticon> emoticonList) {
		// Replaces any list already stored under an equal group.
		emoticons.put(emoticonGroup, emoticonList);
	}

	public static Emoticons parseEmoticons(JSONObject jsonEmoticons) {
		final Emoticons     emos                      = new Emoticons();

		final JSONArray     jsonCustomEmos            = jsonEmoticons.optJSONArray("custom");
		if ( null != jsonCustomEmos ) {
			EmoticonGroup   customEmoGroup            = new EmoticonGroup("custom", 2);
			List<Emoticon>  emoList                   = new ArrayList<Emoticon>();
			for ( int i = 0, len = jsonCustomEmos.length() ; i < len ; i++ ) {
				final JSONArray     jsonEmoticon      = jsonCustomEmos.optJSONArray(i);
				final String        name              = "[" + jsonEmoticon.optString(0) + "]";
				final String        url               = jsonEmoticon.optString(1);
				final Emoticon      emo               = new Emoticon(name, "custom", url, 0d, 0);
				emoList.add(emo);
			}

			emos.putEmoticons(customEmoGroup, emoList);
		}
		// "karma" maps each key, a karma threshold written as text, to an array of [name, url]
		// pairs. Each key is parsed with Double.valueOf and stored on every emoticon under it:
		// "25" gives 25.0. A non-numeric key throws NumberFormatException.
		final JSONObject    jsonKarmaEmos             = jsonEmoticons.optJSONObject("karma");
		if ( null != jsonKarmaEmos ) {
			EmoticonGroup   karmaEmoGroup             = new EmoticonGroup("karma", 1);
			List<Emoticon>  emoList                   = new ArrayList<Emoticon>();
			final JSONArray karmas                    = jsonKarmaEmos.names();
			for ( int i = 0, len = karmas.length() ; i < len ; i++ ) {
				final String        karma             = karmas.optString(i);
				final JSONArray     jsonEmos          = jsonKarmaEmos.optJSONArray(karma);
				for ( int j = 0, jlen = jsonEmos.length() ; j < jlen ; ++j ) {
					final JSONArray     jsonEmoticon  = jsonEmos.optJSONArray(j);
					final String        name          = jsonEmoticon.optString(0);
					final String        url           = jsonEmoticon.optString(1);
					final Emoticon      emo           = new Emoticon(name, "karma", url, Double.valueOf(karma), 0);
					emoList.add(emo);
				}
			}

			emos.putEmoticons(karmaEmoGroup, emoList);
		}
		// The same layout as karma, but each key is parsed with Integer.valueOf into the recruited
		// count: "10" gives 10.
		final JSONObject    jsonRecruitedEmos         = jsonEmoticons.optJSONObject("recruited");
		if ( null != jsonRecruitedEmos ) {
			EmoticonGroup   recruitedEmoGroup         = new EmoticonGroup("recruited", 0);
			List<Emoticon>  emoList                   = new ArrayList<Emoticon>();
			final JSONArray recruiteds                = jsonRecruitedEmos.names();
			for ( int i = 0, len = recruiteds.length() ; i < len ; i++ ) {
				final String        recruited         = recruiteds.optString(i);
				final JSONArray     jsonEmos          = jsonRecruitedEmos.optJSONArray(recruited);
				for ( int j = 0, jlen = jsonEmos.length() ; j < jlen ; ++j ) {
					final JSONArray     jsonEmoticon  = jsonEmos.optJSONArray(j);
					final String        name          = jsonEmoticon.optString(0);
					final String        url           = jsonEmoticon.optString(1);
					final Emoticon      emo           = new Emoticon(name, "recruited", url, 0d, Integer.valueOf(recruited));
					emoList.add(emo);
				}
			}

			emos.putEmoticons(recruitedEmoGroup, emoList);
		}
		return emos;
	}

	public void print() {
		List<EmoticonGroup>   groups  = getGroups();
		for ( EmoticonGroup group : groups ) {
			List<Emoticon>      emos    = getEmoticons(group);
			for ( Emoticon emoticon : emos ) {
			}
		}
	}

	/**
	 * Builds the set from the database rather than from JSON. Database errors are printed, and the
	 * instance is returned holding whatever groups loaded before the error.
	 */
	public static Emoticons getInstance(Context context, double karma, int recruited) {
		Emoticons     emoticons    = new Emoticons();
		emoticons.init(context, karma, recruited);
		return emoticons;
	}

	/**
	 * Loads every stored group, then runs one emoticon query per group. The karma and recruited
	 * arguments limit which emoticons in those two groups are returned.
	 */
	private void init(Context context, double karma, int recruited) {
		try {
			final Dao<EmoticonGroup, String> emoticonGroupDao = DatabaseHelper.getInstance(context).getEmoticonGroupDao();
			final Dao<Emoticon, String>      emoticonDao      = DatabaseHelper.getInstance(context).getEmoticonDao();

			QueryBuilder<EmoticonGroup, String>        emoQueryBuilder   = emoticonGroupDao.queryBuilder();
			List<EmoticonGroup> groups = emoticonGroupDao.query(emoQueryBuilder.prepare());
			for ( EmoticonGroup group : groups ) {

				QueryBuilder<Emoticon, String>          queryBuilder      = emoticonDao.queryBuilder();
				Where<Emoticon, String>                 where             = queryBuilder.where();
				where.eq("group", group.group);
				// Emoticons in the karma group are kept only if their threshold is at or below the
				// user's karma. With karma 30, thresholds 0 and 25 are included but 50 is not. The
				// recruited group is limited the same way by recruited, and other groups are not
				// filtered. Group names are matched ignoring case.
				if ( group.group.equalsIgnoreCase("karma") ) {
					where.and().le("karma", karma);
				} else if ( group.group.equalsIgnoreCase("recruited") ) {
					where.and().le("recruited", recruited);
				}
				// Each group's emoticons are returned in ascending name order.
				queryBuilder.orderBy("name", true);

				List<Emoticon> emos = emoticonDao.query(queryBuilder.prepare());
				putEmoticons(group, emos);
			}

		} catch (SQLException e) {
			// An SQLException ends the loop, but groups already put stay in the map, so the result
			// can be partial.
			e.printStackTrace();
		}
	}

	/**
	 * Private, so instances come only from parseEmoticons or getInstance.
	 */
	private Emoticons() {
	}

}
