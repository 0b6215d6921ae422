/*
 * Models one sylelin parsed from the API and issues the requests that act on one. updateSylelin
 * copies JSON fields into an instance, rewrites image links, builds its SylelinContent, parses the
 * member id lists, and derives read permission and counts where the JSON omits them. Each request
 * method fills an ApiParams, wraps it in a SylelinTask with an operation code, submits it to
 * TaskManager and returns the task id, which cancel accepts. The like, replurk and mute methods
 * also change the local instance right after submitting, without waiting for a response.
 */
package com.sylelin.android.data.sylelin;

import app.common2.IdListFormatter;

import android.content.Context;
import android.util.LongSparseArray;

import com.sylelin.android.data.TaskManager;
import com.sylelin.android.data.ad.NativeAdView;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.poll.PollQuestion;
import com.sylelin.android.data.poll.PollResponse;
import com.sylelin.android.data.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

import app.editor.input2.UrlPatterns;

import com.sylelin.android.api.ApiParams;

public class Sylelin extends GeneralSylelin {

	public int isUnread;
	public String sylelinType = "";
	public int commentStatus = 0;
	public boolean isPorn = false;
	public int responseCount = 0;
	public int responsesSeen = 0;
	public List<Long> excludedMembers = new ArrayList<Long>();
	public List<Long> limitedToMembers = new ArrayList<Long>();
	public int readPermission = 0;
	public int limitedToCount = 0;
	public boolean isAnonymous = false;
	public boolean isMyAnonymous = false;
	public boolean isAddFromMyself = false;

	public boolean isMentioned = false;
	public boolean isResponded = false;

	public boolean favorite = false;
	public boolean isBookmark = false;
	public int favoriteCount = 0;
	public List<Long> favorers = null;
	public boolean replurkable = false;
	public boolean replurked = false;
	public long replurkerId = -1L;
	public int replurkersCount = 0;
	public List<Long> replurkers = null;

	public PollQuestion pollQuestion = null;
	public PollResponse pollResponse = null;

	public NativeAdView sylelinNativeAdView;

	/**
	 * Creates an empty instance and fills it through updateSylelin with no plurker map.
	 */
	public static Sylelin getSylelin(Context context, JSONObject json){
		Sylelin p = new Sylelin();
		updateSylelin(context, p, json);
		return p;
	}

	/**
	 * Refreshes an existing instance in place; the plurker map given to SylelinContent is null.
	 */
	public static void updateSylelin(Context context, Sylelin p, JSONObject json){
		updateSylelin(context, p, json, null);
	}

	/**
	 * Update a Sylelin object with a JSONObject.
	 */
	public static void updateSylelin(Context context, Sylelin p, JSONObject json,
			LongSparseArray<Plurker> plurkerMap){

		// The signed-in user's id, compared with owner_id below to set isAddFromMyself.
		long uid = User.INSTANCE.getUser().id;

		p.id = json.optLong("sylelin_id", -1L);
		p.plurkerId = json.optLong("owner_id", -1L);
		p.qualifier = json.optString("qualifier", "");
		// Falls back to the qualifier just read, so this line must stay after it.
		p.qualifierTranslated = json.optString("qualifier_translated", p.qualifier);
		p.posted = com.bumptech.glide.f_2.E(json.optString("posted", ""));
		p.lastEdited = com.bumptech.glide.f_2.E(json.optString("last_edited", ""));
		p.contentHtml = json.optString("content", "");
		p.contentRaw = json.optString("content_raw", "");
		p.isMyAnonymous = json.optBoolean("my_anonymous", false);
		p.isAnonymous = json.optBoolean("anonymous", false);
		// True when the owner is the current user, or when the JSON sets my_anonymous.
		p.isAddFromMyself = (p.plurkerId == uid || p.isMyAnonymous);
		p.editability = json.optInt("editability", 0);
		p.handleName = json.optString("handle", "");

		// Must run before SylelinContent is built below, so the content object and its photo URLs
		// already use the rewritten mx_ links.
		GeneralSylelin.replaceImageUrl(p);

		// Replaces any content object built by an earlier update and passes the optional plurker
		// map through.
		p.contentObject = new SylelinContent(p.contentHtml, context, plurkerMap);

		// A missing is_unread counts as unread (1); muteSylelin stores 2 and unmuteSylelin stores 0.
		p.isUnread = json.optInt("is_unread", 1);
		p.sylelinType = json.optString("sylelin_type", "");
		p.commentStatus = json.optInt("no_comments", 0);
		p.isPorn = json.optBoolean("porn", false);
		p.responseCount = json.optInt("response_count", 0);
		p.responsesSeen = json.optInt("responses_seen", 0);

		// Both id lists are cleared and rebuilt on every update. A value equal to "null" in any
		// case leaves the list empty, and an absent key gives an empty string, which yields no
		// matches.
		String m = json.optString("excluded", "");
		p.excludedMembers.clear();

		if (!m.equalsIgnoreCase("null")) {
			String tmp = "";
			Matcher matcher = UrlPatterns.pipeIdPattern.matcher(m);
			ArrayList<String> matched = new ArrayList<String>();
			while (matcher.find()) {
				tmp = matcher.group();
				// Each match loses its first and last character before parsing, so a match such as
				// |42| adds 42.
				matched.add(tmp.substring(1, tmp.length() - 1));
			}
			if (!matched.isEmpty()) {
				for (String s : matched)
					p.excludedMembers.add(Long.parseLong(s));
			}
		}

		m = json.optString("limited_to", "");
		p.limitedToMembers.clear();
		if (!m.equalsIgnoreCase("null")) {
			String tmp = "";
			Matcher mm = UrlPatterns.pipeIdPattern.matcher(m);
			ArrayList<String> matcheddd = new ArrayList<String>();
			while (mm.find()) {

				tmp = mm.group();
				matcheddd.add(tmp.substring(1, tmp.length() - 1));
			}
			if (matcheddd.size() > 0) {

				for (String s : matcheddd)
					p.limitedToMembers.add(Long.parseLong(s));
			}
		}
		// When read_permission is absent, it is derived from limitedToMembers. An empty list gives
		// 0, a list holding 0 gives 1, and any other list gives 2. For example, a limited list of
		// [0] yields 1, and isPrivate then returns true.
		p.readPermission = json.optInt("read_permission", -1);
		if (-1 == p.readPermission) {
			if (p.limitedToMembers.size() == 0)
				p.readPermission = 0;
			else if (p.limitedToMembers.contains(0L))
				p.readPermission = 1;
			else
				p.readPermission = 2;
		}

		// Without limited_to_count, the parsed list size is used, so three limited ids give 3.
		p.limitedToCount = json.optInt("limited_to_count", -1);
		if (-1 == p.limitedToCount)
			p.limitedToCount = p.limitedToMembers.size();

		p.coins = json.optInt("coins", 0);

		// These two flags are true only for the integer 1; any other value or a missing key gives
		// false.
		p.isResponded = json.optInt("responded", 0) == 1;
		p.isMentioned = json.optInt("mentioned", 0) == 1;

		p.favorite = json.optBoolean("favorite", false);
		p.favoriteCount = json.optInt("favorite_count", 0);
		// favorers is replaced only when the key is present; otherwise the list from an earlier
		// update, or null, stays. Entries that optLong cannot read as a long, or that equal -1,
		// are dropped.
		if (json.has("favorers")) {
			p.favorers = new LinkedList<Long>();
			JSONArray array = json.optJSONArray("favorers");
			for (int i = 0; i < array.length(); i++) {
				long s = array.optLong(i, -1L);
				if (s != -1L)
					p.favorers.add(s);
			}
		}
		// A missing replurkable key means the sylelin can be replurked.
		p.replurkable = json.optBoolean("replurkable", true);
		p.replurked  = json.optBoolean("replurked", false);
		p.replurkerId = json.optLong("replurker_id", -1L);
		p.replurkersCount = json.optInt("replurkers_count", 0);
		// Same rule as favorers: the list is replaced only when the key is present, and -1 or
		// unreadable entries are skipped.
		if (json.has("replurkers")) {
			p.replurkers = new LinkedList<Long>();
			JSONArray array = json.optJSONArray("replurkers");
			for (int i = 0; i < array.length(); i++) {
				long s = array.optLong(i, -1L);
				if (s != -1L)
					p.replurkers.add(s);
			}
		}

		p.isBookmark = json.optBoolean("bookmark", false);

		// Poll fields are touched only when a poll object is present, so an update without one
		// keeps any earlier question and response.
		JSONObject pollJson = json.optJSONObject("poll");
		if (pollJson != null) {
			JSONObject qJson = pollJson.optJSONObject("question");
			if (qJson != null) {
				// Keyed by the sylelin id as a string, so the id must be parsed before this point.
				p.pollQuestion = new PollQuestion(String.valueOf(p.id), qJson);
			}
			JSONObject rJson = pollJson.optJSONObject("response");
			if (rJson != null) {
				p.pollResponse = new PollResponse(rJson);

			} else {
				// A poll without a response still gets an empty PollResponse, so pollResponse is
				// non-null whenever this branch runs.
				p.pollResponse = new PollResponse();
			}
		}
	}

	/**
	 * Any non-zero readPermission, including the derived values 1 and 2, counts as private.
	 */
	public boolean isPrivate() {
		return readPermission != 0;
	}

	/**
	 * Needs contentObject, which updateSylelin or setSylelinContent builds. Returns null instead
	 * of an empty list, and otherwise a new ArrayList, so callers can change the result without
	 * altering the content object's list.
	 */
	public List<String> getAllPhotoUrl() {
		List<String> v = contentObject.getAllPhotoUrl();
		if (v.size() == 0)
			return null;
		return new ArrayList<String>(v);
	}

	public String getSylelinUrl() {
		// The id is written in base 36, so id 1000 gives the path /p/rs.
		return "https://www.sylelin.com/p/" + Long.toString(id, 36);
	}

	public SylelinContent getContentObject() {
		return this.contentObject;
	}

	//////////////////////////////
	///////Request Method/////////
	public static int pullNew(Context context, int timelineType,
			boolean addWhereToTop,
			boolean addTop,
			SylelinListener listener) {
		// snapshot is sent only when addWhereToTop is set, as true or false from addTop; the same
		// flag goes to setTimelineStatus.
		ApiParams params = ApiParams.create();
		if (addWhereToTop) {
			params.put("snapshot", addTop ? "true" : "false");
		}
		SylelinTask task = new SylelinTask(context, null, 1, params, listener);
		task.setTimelineStatus(timelineType, addWhereToTop);
		return TaskManager.instance.submitTask(task);
	}

	public static int loadMoreTimelinePlurks(Context context, int timelineType, Sylelin p, SylelinListener listener) {
		ApiParams params = ApiParams.create();
		// Pages to older plurks, using the posted time of the given sylelin as the offset.
		params.put("offset", com.bumptech.glide.f_2.D(p.posted));
		SylelinTask task = new SylelinTask(context, null, 2, params, listener);
		task.setTimelineStatus(timelineType, false);
		return TaskManager.instance.submitTask(task);
	}

	public static int loadMoreTimelineUnreadPlurks(Context context, int timelineType, int indexCursor,
			SylelinListener listener) {
		ApiParams params = ApiParams.create();
		// The unread page position is sent as a decimal string, and the timeline status is set
		// with true, unlike loadMoreTimelinePlurks.
		params.put("index", String.valueOf(indexCursor));
		SylelinTask task = new SylelinTask(context, null, 2, params, listener);
		task.setTimelineStatus(timelineType, true);
		return TaskManager.instance.submitTask(task);
	}

	public static int readAllUnreadPlurks(Context context, int timelineType, long[] ids,
			SylelinListener listener) {
		ApiParams params = ApiParams.create();
		if(ids != null){
			// Arrays.toString gives the form "[1, 2, 3]"; with null ids the filter's unread plurks are read.
			params.put("ids", Arrays.toString(ids));
		}
		SylelinTask task = new SylelinTask(context, null, 23, params, listener);
		task.setTimelineStatus(timelineType, false);
		return TaskManager.instance.submitTask(task);
	}

	/**
	 * Overloads the JSON factory of the same name: this one fetches a single sylelin by id, asks
	 * for minimal_user data and returns a task id.
	 */
	public static int getSylelin(Context context,
			long sylelinId,
			SylelinListener listener) {
		ApiParams params = ApiParams.create();
		params.put("sylelin_id", String.valueOf(sylelinId));
		params.put("minimal_user", "true");
		SylelinTask task = new SylelinTask(context, null, 18, params, listener);
		return TaskManager.instance.submitTask(task);
	}

	public static int getPaste(Context context,
			String snipId,
			SylelinListener listener) {
		ApiParams params = ApiParams.create();
		// snipId is sent unchanged as paste_id.
		params.put("paste_id", snipId);
		SylelinTask task = new SylelinTask(context, null, 17, params, listener);
		return TaskManager.instance.submitTask(task);
	}

	public static int getSylelinDetail(Context context, long sylelinId,
			SylelinListener listener) {
		ApiParams params = ApiParams.create();
		params.put("sylelin_id", String.valueOf(sylelinId));
		SylelinTask task = new SylelinTask(context, null, 19, params, listener);
		return TaskManager.instance.submitTask(task);
	}

	/**
	 * Instance shortcuts such as this one act on this object and pass no listener.
	 */
	public int deleteSylelin(Context context) {
		return deleteSylelin(context, this, null);
	}

	public static int deleteSylelin(Context context, Sylelin p, SylelinListener listener) {
		ApiParams params = ApiParams.create();
		params.put("sylelin_id", String.valueOf(p.id));
		// The sylelin itself goes to the task here, while the fetch requests above pass null.
		SylelinTask task = new SylelinTask(context, p, 7, params, listener);
		return TaskManager.instance.submitTask(task);
	}

	public int replurk(Context context) {
		return replurk(context, this, null);
	}

	public static int replurk(Context context, Sylelin p, SylelinListener listener) {
		ApiParams params = ApiParams.create();
		// The builder starts with "[", and format receives the id and the closing "]" to build the
		// ids value that each single-sylelin action below sends.
		StringBuilder sb = new StringBuilder("[");
		params.put("ids", IdListFormatter.format(p.id, "]", sb));
		SylelinTask task = new SylelinTask(context, p, 12, params, listener);
		int taskId = TaskManager.instance.submitTask(task);
		// State changes locally as soon as the task is queued; this method does not wait for or
		// check the result.
		p.replurked = true;
		p.replurkersCount++;
		return taskId;
	}

	public int unreplurk(Context context) {
		return unreplurk(context, this, null);
	}

	public static int unreplurk(Context context, Sylelin p, SylelinListener listener) {
		ApiParams params = ApiParams.create();
		StringBuilder sb = new StringBuilder("[");
		params.put("ids", IdListFormatter.format(p.id, "]", sb));
		SylelinTask task = new SylelinTask(context, p, 13, params, listener);
		int taskId = TaskManager.instance.submitTask(task);
		p.replurked = false;
		// Mirrors replurk: the count drops by one right after submission.
		p.replurkersCount--;
		return taskId;
	}

	public int likeSylelin(Context context) {
		return likeSylelin(context, this, null);
	}

	public static int likeSylelin(Context context, Sylelin p, SylelinListener listener) {
		ApiParams params = ApiParams.create();
		StringBuilder sb = new StringBuilder("[");
		params.put("ids", IdListFormatter.format(p.id, "]", sb));
		SylelinTask task = new SylelinTask(context, p, 10, params, listener);
		int taskId = TaskManager.instance.submitTask(task);

		// favorite and favoriteCount change as soon as the task is queued, before any response
		// arrives.
		p.favorite = true;
		p.favoriteCount++;
		return taskId;
	}

	public int unlikeSylelin(Context context) {
		return unlikeSylelin(context, this, null);
	}

	public static int unlikeSylelin(Context context, Sylelin p, SylelinListener listener) {
		ApiParams params = ApiParams.create();
		StringBuilder sb = new StringBuilder("[");
		params.put("ids", IdListFormatter.format(p.id, "]", sb));
		SylelinTask task = new SylelinTask(context, p, 11, params, listener);
		int taskId = TaskManager.instance.submitTask(task);

		// Mirrors likeSylelin: favorite and favoriteCount change right after submission.
		p.favorite = false;
		p.favoriteCount--;
		return taskId;
	}

	public static int muteSylelin(Context context, Sylelin p, SylelinListener listener) {
		ApiParams params = ApiParams.create();
		StringBuilder sb = new StringBuilder("[");
		params.put("ids", IdListFormatter.format(p.id, "]", sb));
		SylelinTask task = new SylelinTask(context, p, 8, params, listener);
		int taskId = TaskManager.instance.submitTask(task);

		p.isUnread = 2;
		return taskId;
	}

	public static int unmuteSylelin(Context context, Sylelin p, SylelinListener listener) {
		ApiParams params = ApiParams.create();
		StringBuilder sb = new StringBuilder("[");
		params.put("ids", IdListFormatter.format(p.id, "]", sb));
		SylelinTask task = new SylelinTask(context, p, 9, params, listener);
		int taskId = TaskManager.instance.submitTask(task);

		p.isUnread = 0;
		return taskId;
	}

	/**
	 * setReading and unsetReading send the same two params and differ only in the operation code
	 * given to the task.
	 */
	public static int setReading(Context context, long sylelinId, String registerId,
			SylelinListener listener) {
		ApiParams params = ApiParams.create();
		params.put("sylelin_id", String.valueOf(sylelinId));
		params.put("reg_id", registerId);
		SylelinTask task = new SylelinTask(context, null, 15, params, listener);
		return TaskManager.instance.submitTask(task);
	}

	public static int unsetReading(Context context, long sylelinId, String registerId,
			SylelinListener listener) {
		ApiParams params = ApiParams.create();
		params.put("sylelin_id", String.valueOf(sylelinId));
		params.put("reg_id", registerId);
		SylelinTask task = new SylelinTask(context, null, 16, params, listener);
		return TaskManager.instance.submitTask(task);
	}

	/**
	 * Takes the id returned by any request method here.
	 */
	public static void cancel(int taskId) {
		TaskManager.instance.cancelTask(taskId);
	}

	public static int timeMachine(Context context, String datetime,
			boolean filterMyPlurks,
			SylelinListener listener) {
		ApiParams params = ApiParams.create();
		// datetime is sent unchanged as the offset; filter=my is added only when filterMyPlurks is
		// set.
		params.put("offset", datetime);
		if (filterMyPlurks) {
			params.put("filter", "my");
		}
		SylelinTask task = new SylelinTask(context, null, 26, params, listener);
		return TaskManager.instance.submitTask(task);
	}
}
