/*
 * Runs one command against the Sylelin API on a background task and reports the outcome to a
 * SylelinListener. The constructor stores the target sylelin, the command code and the ApiParams,
 * and creates one SylelinResult. setTimelineStatus, when called, writes the timeline type and
 * unread flag into that result before the task runs. doInBackground picks one private method by
 * cmd. That method adds keys to the shared params, sends the request, parses the JSON reply and
 * fills the result, setting result.result to true or false. onPostExecute then hands the same
 * result to onSylelinFinish or onSylelinFail, and timeline commands also update the shared
 * Plurkers cache.
 */
package com.sylelin.android.data.sylelin;

import android.content.Context;
import android.util.LongSparseArray;

import com.sylelin.android.api.ApiParams;
import app.model5.SylelinApi;

import com.sylelin.android.data.UserAsyncTask;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

import loader.BitmapLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one Sylelin API command, chosen by cmd, off the main thread. The outcome is collected in a
 * single SylelinResult and passed to the listener when the task finishes or is cancelled.
 */
public class SylelinTask extends UserAsyncTask {
	/**
	 * Command codes passed as cmd and matched in doInBackground. The numbers are not contiguous,
	 * and only codes with a case there do any work.
	 */
	public static final int CMD_PULL_NEW = 1;
	public static final int CMD_LOAD_MORE = 2;
	public static final int CMD_DELETE_RESPONSE = 5;
	public static final int CMD_DELETE_SYLELIN = 7;
	public static final int CMD_MUTE_SYLELIN = 8;
	public static final int CMD_UNMUTE_SYLELIN = 9;
	public static final int CMD_LIKE_SYLELIN = 10;
	public static final int CMD_UNLIKE_SYLELIN = 11;
	public static final int CMD_REPLURK = 12;
	public static final int CMD_UNREPLURK = 13;
	public static final int CMD_SET_READING = 15;
	public static final int CMD_UNSET_READING = 16;
	public static final int CMD_GET_PASTE = 17;
	public static final int CMD_GET_SYLELIN = 18;
	public static final int CMD_GET_SYLELIN_DETAIL = 19;
	public static final int GET_PLURKS_COUNT = 20;
	public static final int CMD_READ_ALL_PLURKS = 23;
	public static final int CMD_TIME_MACHINE = 26;
	public static final int CMD_GET_RESPONSES_AROUND_SEEN = 28;
	public static final int CMD_GET_RESPONSES_BY_ID = 29;
	/**
	 * Timeline types stored in result.timelineType by setTimelineStatus. pullNew, loadMore and
	 * readAllPlurks map them to a "filter" parameter: 1 to "my", 2 to "private", 3 to "mentioned",
	 * 4 to "responded", 5 to "favorite" and 6 to "replurked". TIMELINE_ALL (0) adds no filter.
	 */
	public static final int TIMELINE_ALL = 0;
	public static final int TIMELINE_USER = 1;
	public static final int TIMELINE_PRIVATE = 2;
	public static final int TIMELINE_MENTIONED = 3;
	public static final int TIMELINE_RESPONDED = 4;
	public static final int TIMELINE_LIKED = 5;
	public static final int TIMELINE_REPLURK = 6;
	/**
	 * Shared User singleton. pullNew writes its pinnedSylelinId from the background thread.
	 */
	private User user = User.INSTANCE;

	/**
	 * The constructor's sylelin is only copied into result.sylelin by the action commands when
	 * they succeed. It is never read or sent anywhere else.
	 */
	private Sylelin sylelin;
	private int cmd;
	private SylelinResult result;
	private SylelinListener listener;
	/**
	 * Command methods add keys to this same object before sending. The caller's ApiParams
	 * therefore holds those keys afterwards, and a reused instance carries them into its next
	 * request.
	 */
	private ApiParams params;

	public SylelinTask(final Context context, final Sylelin sylelin,
			final int cmd, final ApiParams params,
			final SylelinListener listener) {
		super(context);
		this.sylelin = sylelin;
		this.cmd = cmd;
		this.params = params;
		this.listener = listener;
		
		// One result per task, filled in the background and reported by onPostExecute or
		// onCancelled. taskId ties it to this task instance through hashCode.
		result = new SylelinResult();
		result.taskId = hashCode();
	}
	
	/**
	 * Call this before the task runs. pullNew, loadMore and readAllPlurks read timelineType, and
	 * pullNew and loadMore also read unreadOnly, from the result when they build the request. The
	 * other commands ignore both values.
	 */
	public void setTimelineStatus(final int timelineType,
			final boolean unreadOnly) {
		result.timelineType = timelineType;
		result.unreadOnly = unreadOnly;
	}

	@Override
	public Void doInBackground(Void... params) {
		// Runs exactly one command method. Each method checks isCancelled before its request and
		// again after it, so a cancel during the network call leaves the result unfilled.
		switch (cmd) {
		case CMD_PULL_NEW:
			pullNew();
			break;
		case CMD_LOAD_MORE:
			loadMore();
			break;
		case CMD_DELETE_RESPONSE:
			deleteResponse();
			break;
		case CMD_DELETE_SYLELIN:
			deleteSylelin();
			break;
		case CMD_MUTE_SYLELIN:
			muteSylelin();
			break;
		case CMD_UNMUTE_SYLELIN:
			unmuteSylelin();
			break;
		case CMD_LIKE_SYLELIN:
			likeSylelin();
			break;
		case CMD_UNLIKE_SYLELIN:
			unlikeSylelin();
			break;
		case CMD_REPLURK:
			replurk();
			break;
		case CMD_UNREPLURK:
			unreplurk();
			break;
		case CMD_SET_READING:
			setReading();
			break;
		case CMD_UNSET_READING:
			unsetReading();
			break;
		case CMD_GET_PASTE:
			getPaste();
			break;
		case CMD_GET_SYLELIN:
			getSylelin();
			break;
		case CMD_GET_SYLELIN_DETAIL:
			getSylelinDetail();
			break;
		case CMD_READ_ALL_PLURKS:
			readAllPlurks();
			break;
		case CMD_TIME_MACHINE:
			timeMachine();
			break;
		case CMD_GET_RESPONSES_AROUND_SEEN:
			getResponsesAroundSeen();
			break;
		case CMD_GET_RESPONSES_BY_ID:
			getResponsesById();
			break;
		// Codes without a case, such as GET_PLURKS_COUNT (20), land here. No request is sent and
		// the result stays as constructed.
		default:
			break;
		}
		return null;
	}

	@Override
	public void onCancelled(Void result) {
		super.onCancelled(result);
		// A cancelled task reports only onSylelinCancel, never finish or fail. A null listener is
		// allowed and ignored.
		if (listener != null) listener.onSylelinCancel(this.result);
	}

	@Override
	public void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Success and failure are told apart only by result.result. Each command method sets it on
		// every path past its cancel checks.
		if (listener != null) {
			if (this.result.result)
				listener.onSylelinFinish(this.result);
			else
				listener.onSylelinFail(this.result);
		}
	}
	
	/**
	 * Fetches the first page of a timeline. With unreadOnly it asks getSnapshotUnreadPlurks for
	 * index 0 and limit 20; otherwise it calls getPlurks without adding paging keys. It then reads
	 * the per-filter unread counts, refreshes Plurkers from sylelin_users, handles the pinned
	 * sylelin for the "my" filter, and returns the parsed plurks in comparator order.
	 */
	private void pullNew() {
		if (isCancelled()) return;

		JSONObject root = null;
		// Both branches map timelineType to the same filter values. They differ only in endpoint
		// and in the index and limit keys.
		if (result.unreadOnly) {
			switch (result.timelineType) {
			case TIMELINE_ALL:
				break;
			case TIMELINE_USER:
				params.put("filter", "my");
				break;
			case TIMELINE_PRIVATE:
				params.put("filter", "private");
				break;
			case TIMELINE_MENTIONED:
				params.put("filter", "mentioned");
				break;
			case TIMELINE_RESPONDED:
				params.put("filter", "responded");
				break;
			case TIMELINE_LIKED:
				params.put("filter", "favorite");
				break;
			case TIMELINE_REPLURK:
				params.put("filter", "replurked");
				break;
			}

			// The unread snapshot always starts at the first entry, with limit sent as the string
			// "20".
			params.put("index", "0");
			params.put("limit", String.valueOf(20));
			params.put("minimal_data", "true");
			params.put("minimal_user", "true");

			// A reply that is not valid JSON throws JSONException and leaves root null, which the
			// check after the request reports as failure.
			try {
				final String jsonStr = SylelinApi.request(userToken,
						"/APP/Timeline/getSnapshotUnreadPlurks", params);
				root = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			switch (result.timelineType) {
			case TIMELINE_ALL:
				break;
			case TIMELINE_USER:
				params.put("filter", "my");
				break;
			case TIMELINE_PRIVATE:
				params.put("filter", "private");
				break;
			case TIMELINE_MENTIONED:
				params.put("filter", "mentioned");
				break;
			case TIMELINE_RESPONDED:
				params.put("filter", "responded");
				break;
			case TIMELINE_LIKED:
				params.put("filter", "favorite");
				break;
			case TIMELINE_REPLURK:
				params.put("filter", "replurked");
				break;
			}

			params.put("minimal_data", "true");
			params.put("minimal_user", "true");

			try {
				final String jsonStr = SylelinApi.request(userToken,
						"/APP/Timeline/getPlurks", params);
				root = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (isCancelled()) return;
		// Unlike in loadMore, any error_text key counts as failure here, even when plurks are
		// present.
		if (root == null || root.length() == 0 ||
				root.opt("error_text") != null) {
			result.result = false;
			return;
		}

		// Counts come from unread_count_by_filter for the unread snapshot and from unread_count
		// otherwise. A missing object or key gives 0: a reply holding only {"all":5} sets allCount
		// to 5 and every other count to 0.
		JSONObject obj =
				root.optJSONObject(result.unreadOnly ? "unread_count_by_filter"
						: "unread_count");
		if (obj == null) obj = new JSONObject();
		result.allCount = obj.optInt("all", 0);
		result.respondedCount = obj.optInt("responded", 0);
		result.myCount = obj.optInt("my", 0);
		result.favoriteCount = obj.optInt("favorite", 0);
		result.privateCount = obj.optInt("private", 0);
		result.mentionedCount = obj.optInt("mentioned", 0);
		result.replurkedCount = obj.optInt("replurked", 0);

		final Plurkers plurkers = Plurkers.instance;
		// The filter is read back from params, not from timelineType, so a "my" filter the caller
		// put in params also triggers the pinned-sylelin handling under TIMELINE_ALL.
		String filter = params.get("filter");
		if (filter != null && filter.equalsIgnoreCase("my")) {
			final JSONObject pinnedObj = root.optJSONObject("pinned_sylelin");
			// If the response has no pinned_sylelin, the user's stored pinnedSylelinId is reset to -1.
			// If it has one without a sylelin_id, the stored id is kept but result.pinnedSylelin is
			// still set.
			if (pinnedObj != null) {
				final long sylelinId = pinnedObj.optLong("sylelin_id", -1);
				result.pinnedSylelin = Sylelin.getSylelin(context, pinnedObj);
				if (sylelinId != -1)
					user.getUserObject().pinnedSylelinId = sylelinId;
			} else {
				user.getUserObject().pinnedSylelinId = -1;
			}
		}

		JSONArray sylelinArray = root.optJSONArray("plurks");
		// The TreeSet orders plurks by SylelinComparator and drops any sylelin the comparator ranks
		// equal to one already added, so result.listPlurks can be shorter than the "plurks" array.
		final TreeSet<Sylelin> tempPlurks =
				new TreeSet<Sylelin>(new SylelinComparator());
		// Users are merged before plurks are parsed. Each sylelin_users entry goes to parsePlurker
		// together with the cached Plurker under the same key, and the outcome is put back into
		// the shared Plurkers.
		JSONObject userObj = root.optJSONObject("sylelin_users");
		if (userObj != null && userObj.length() != 0) {
			final JSONArray arr = userObj.names();
			for (int i = 0, size = arr.length(); i < size; i++) {
				final String key = (String) arr.opt(i);
				final JSONObject v = userObj.optJSONObject(key);
				// plurkers.get returns whatever is cached for this key, possibly null for a user
				// not seen before. The pair is passed to parsePlurker either way.
				final Plurker plurker = plurkers.get(key);
				plurkers.put(Plurker.parsePlurker(plurker, v));
			}
		}

		if (sylelinArray != null && sylelinArray.length() != 0) {
			for (int i = 0, size = sylelinArray.length(); i < size; i++) {
				final JSONObject v = sylelinArray.optJSONObject(i);
				tempPlurks.add(Sylelin.getSylelin(context, v));
			}
		}
		// A missing or empty plurks array still succeeds, with an empty list.
		result.listPlurks = new ArrayList<>(tempPlurks);
		result.result = true;
	}
	
	/**
	 * Fetches a further page from the same endpoints and with the same filters as pullNew, using
	 * limit 20. It sets no index or offset itself, so the page position comes from whatever the
	 * caller put in params. It reads no unread counts and no pinned sylelin.
	 */
	private void loadMore() {
		if (isCancelled()) return;

		// limit and the minimal flags are set before the branch, so both endpoints receive them.
		params.put("limit", String.valueOf(20));
		params.put("minimal_data", "true");
		params.put("minimal_user", "true");

		JSONObject root = null;
		if (result.unreadOnly) {
			switch (result.timelineType) {
			case TIMELINE_ALL:
				break;
			case TIMELINE_USER:
				params.put("filter", "my");
				break;
			case TIMELINE_PRIVATE:
				params.put("filter", "private");
				break;
			case TIMELINE_MENTIONED:
				params.put("filter", "mentioned");
				break;
			case TIMELINE_RESPONDED:
				params.put("filter", "responded");
				break;
			case TIMELINE_LIKED:
				params.put("filter", "favorite");
				break;
			case TIMELINE_REPLURK:
				params.put("filter", "replurked");
				break;
			}
			try {
				final String jsonStr = SylelinApi.request(userToken,
						"/APP/Timeline/getSnapshotUnreadPlurks", params);
				root = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			switch (result.timelineType) {
			case TIMELINE_ALL:
				break;
			case TIMELINE_USER:
				params.put("filter", "my");
				break;
			case TIMELINE_PRIVATE:
				params.put("filter", "private");
				break;
			case TIMELINE_MENTIONED:
				params.put("filter", "mentioned");
				break;
			case TIMELINE_RESPONDED:
				params.put("filter", "responded");
				break;
			case TIMELINE_LIKED:
				params.put("filter", "favorite");
				break;
			case TIMELINE_REPLURK:
				params.put("filter", "replurked");
				break;
			}
			try {
				final String jsonStr = SylelinApi.request(userToken,
						"/APP/Timeline/getPlurks", params);
				root = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (isCancelled()) return;
		// Only an unparseable or empty reply fails here. A reply with keys but no plurks array,
		// such as one carrying only error_text, ends as success with an empty list.
		if (root == null || root.length() == 0) {
			result.result = false;
			return;
		}

		JSONArray sylelinArray = root.optJSONArray("plurks");
		final TreeSet<Sylelin> tempPlurks =
				new TreeSet<Sylelin>(new SylelinComparator());

		final Plurkers plurkers = Plurkers.instance;
		JSONObject userObj = root.optJSONObject("sylelin_users");
		if (userObj != null && userObj.length() != 0) {
			final JSONArray arr = userObj.names();
			for (int i = 0, size = arr.length(); i < size; i++) {
				final String key = (String) arr.opt(i);
				final JSONObject v = userObj.optJSONObject(key);
				final Plurker plurker = plurkers.get(key);
				plurkers.put(Plurker.parsePlurker(plurker, v));
			}
		}

		if (sylelinArray != null && sylelinArray.length() != 0) {
			for (int i = 0, size = sylelinArray.length(); i < size; i++) {
				final JSONObject v = sylelinArray.optJSONObject(i);
				tempPlurks.add(Sylelin.getSylelin(context, v));
			}
		}
		result.listPlurks = new ArrayList<Sylelin>(tempPlurks);
		result.result = true;
	}

	/**
	 * Success needs a non-empty reply without error_text. When that message is present, it is kept
	 * in result.errorMessage for the listener.
	 */
	private void deleteResponse() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Responses/responseDelete", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null || root.length() == 0) {
			result.result = false;
			return;
		}
		result.errorMessage = root.optString("error_text", null);
		if (result.errorMessage != null) {
			result.result = false;
			return;
		}
		result.sylelin = sylelin;
		result.result = true;
	}

	/**
	 * Succeeds only when success_text equals "ok", ignoring case, so "OK" passes too. A missing
	 * success_text reads as the empty string and fails. mute, unmute, like, unlike and
	 * readAllPlurks use the same check.
	 */
	private void deleteSylelin() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Timeline/sylelinDelete", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null) {
			result.result = false;
			return;
		}
		if (root.optString("success_text").equalsIgnoreCase("ok")) {
			result.sylelin = sylelin;
			result.result = true;
		} else {
			result.result = false;
		}
	}

	private void muteSylelin() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Timeline/mutePlurks", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null) {
			result.result = false;
			return;
		}
		if (root.optString("success_text").equalsIgnoreCase("ok")) {
			result.sylelin = sylelin;
			result.result = true;
		} else {
			result.result = false;
		}
	}

	private void unmuteSylelin() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Timeline/unmutePlurks", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null) {
			result.result = false;
			return;
		}
		if (root.optString("success_text").equalsIgnoreCase("ok")) {
			result.sylelin = sylelin;
			result.result = true;
		} else {
			result.result = false;
		}
	}

	private void likeSylelin() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Timeline/favoritePlurks", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null) {
			result.result = false;
			return;
		}
		if (root.optString("success_text").equalsIgnoreCase("ok")) {
			result.sylelin = sylelin;
			result.result = true;
		} else {
			result.result = false;
		}
	}

	private void unlikeSylelin() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Timeline/unfavoritePlurks", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null) {
			result.result = false;
			return;
		}
		if (root.optString("success_text").equalsIgnoreCase("ok")) {
			result.sylelin = sylelin;
			result.result = true;
		} else {
			result.result = false;
		}
	}

	/**
	 * Success is read from the boolean key success rather than from success_text, and a missing
	 * key reads as false. unreplurk checks the same way.
	 */
	private void replurk() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Timeline/replurk", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null) {
			result.result = false;
			return;
		}
		if (root.optBoolean("success")) {
			result.sylelin = sylelin;
			result.result = true;
		} else {
			result.result = false;
		}
	}

	private void unreplurk() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Timeline/unreplurk", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null) {
			result.result = false;
			return;
		}
		if (root.optBoolean("success")) {
			result.sylelin = sylelin;
			result.result = true;
		} else {
			result.result = false;
		}
	}

	/**
	 * Any non-empty success_text counts as success, not only "ok". unsetReading checks the same
	 * way, and neither sets result.sylelin.
	 */
	private void setReading() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Responses/setReadingSylelin", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null || root.optString("success_text").isEmpty()) {
			result.result = false;
			return;
		}
		result.result = true;
	}

	private void unsetReading() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Responses/unsetReadingSylelin", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null || root.optString("success_text").isEmpty()) {
			result.result = false;
			return;
		}
		result.result = true;
	}

	/**
	 * Reads the paste text from data.code into result.pasteContent.
	 */
	private void getPaste() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			// The paste is fetched through BitmapLoader rather than SylelinApi. A null reply leaves
			// root null, which is reported as failure.
			final String jsonStr = BitmapLoader.requestPaste(params);
			if (jsonStr != null) {
				root = new JSONObject(jsonStr);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null) {
			result.result = false;
			return;
		}
		// An absent error key reads as "null" and passes, as does an error whose text is "null" in
		// any case. Any other text, for example "not found", fails.
		if (!root.optString("error", "null").equalsIgnoreCase("null")) {
			result.result = false;
			return;
		}
		final JSONObject dataObj;
		// A missing data object or code string throws, and the call is reported as failure.
		try {
			dataObj = root.getJSONObject("data");
			result.pasteContent = dataObj.getString("code");
		} catch (JSONException e) {
			e.printStackTrace();
			result.result = false;
			return;
		}
		result.result = true;
	}

	/**
	 * Parses the top-level user with the one-argument parsePlurker into result.plurker. It leaves
	 * the Plurkers cache untouched.
	 */
	private void getSylelin() {
		if (isCancelled()) return;
		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Timeline/getSylelin", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null) {
			result.result = false;
			return;
		}

		final JSONObject sylelinObj = root.optJSONObject("sylelin");
		final JSONObject userObj = root.optJSONObject("user");
		// Success needs both sylelin and user. result.sylelin can already be set when the call still
		// reports failure.
		if (sylelinObj != null) {
			// This local sylelin is parsed from the reply and shadows the field. The constructor's
			// sylelin is not used by this command.
			final Sylelin sylelin = Sylelin.getSylelin(context, sylelinObj);
			result.sylelin = sylelin;
			if (userObj != null) {
				final Plurker plurker = Plurker.parsePlurker(userObj);
				result.plurker = plurker;
				result.result = true;
				return;
			}
		}
		result.result = false;
	}

	private void getSylelinDetail() {
		if (isCancelled()) return;

		// These flags make getSylelin include favorer and replurker details plus the sylelin_users map
		// read below.
		params.put("favorers_detail", "true");
		params.put("limited_detail", "true");
		params.put("replurkers_detail", "true");
		params.put("minimal_user", "true");

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Timeline/getSylelin", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null) {
			result.result = false;
			return;
		}

		final JSONObject userObj = root.optJSONObject("sylelin_users");
		final Plurkers plurkers = Plurkers.instance;
		if (userObj != null) {
			final Iterator<String> keys = userObj.keys();
			while (keys.hasNext()) {
				final String key = keys.next();
				final Plurker plurker =
						Plurker.parsePlurker(userObj.optJSONObject(key));
				// Only users not yet cached are added, so an existing Plurker entry is kept
				// unchanged. pullNew and loadMore instead merge each entry into the cached one.
				if (plurkers.get(key) == null)
					plurkers.put(plurker);
			}
			// Success here depends only on sylelin_users being present. The sylelin object is read
			// without its own presence check.
			final JSONObject sylelinObj = root.optJSONObject("sylelin");
			result.sylelin = Sylelin.getSylelin(context, sylelinObj);
			result.result = true;
			return;
		}
		result.result = false;
	}

	/**
	 * Fetches the responses around the last seen one. response_count goes into respondedCount and
	 * responses_seen into seen, each 0 when missing.
	 */
	private void getResponsesAroundSeen() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Responses/getAroundSeen", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null || root.length() == 0) {
			result.result = false;
			return;
		}
		result.errorMessage = root.optString("error_text", null);
		if (result.errorMessage != null) {
			result.result = false;
			return;
		}
		result.respondedCount = root.optInt("response_count");
		result.seen = root.optInt("responses_seen");

		final JSONArray respArr = root.optJSONArray("responses");
		final JSONObject friendObj = root.optJSONObject("friends");

		// Friends are collected into a map keyed by Plurker id before any response is parsed,
		// because each parseContent call receives this map. Entries with the same id overwrite one
		// another.
		final LongSparseArray<Plurker> friends = new LongSparseArray<>();
		if (friendObj != null && friendObj.length() != 0) {
			final JSONArray arr = friendObj.names();
			for (int i = 0, size = arr.length(); i < size; i++) {
				final Plurker plurker =
						Plurker.parsePlurker(friendObj.optJSONObject((String) arr.opt(i)));
				friends.put(plurker.id, plurker);
			}
		}
		result.responders = friends;

		// Responses are ordered by ResponseComparator, and one the comparator ranks equal to an
		// earlier response is dropped. A response whose constructor or parseContent throws
		// JSONException is skipped without failing the call.
		final TreeSet<ResponseSylelin> tempResponses =
				new TreeSet<>(new ResponseComparator());
		if (respArr != null && respArr.length() != 0) {
			for (int i = 0, size = respArr.length(); i < size; i++) {
				try {
					final ResponseSylelin resp =
							new ResponseSylelin(context, respArr.optJSONObject(i));
					resp.parseContent(context, friends);
					tempResponses.add(resp);
				} catch (JSONException e) {
					continue;
				}
			}
		}
		result.responses = tempResponses;
		result.result = true;
	}

	/**
	 * Parses the reply exactly as getResponsesAroundSeen does. Only the getById endpoint differs.
	 */
	private void getResponsesById() {
		if (isCancelled()) return;

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Responses/getById", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null || root.length() == 0) {
			result.result = false;
			return;
		}
		result.errorMessage = root.optString("error_text", null);
		if (result.errorMessage != null) {
			result.result = false;
			return;
		}
		result.respondedCount = root.optInt("response_count");
		result.seen = root.optInt("responses_seen");

		final JSONArray respArr = root.optJSONArray("responses");
		final JSONObject friendObj = root.optJSONObject("friends");

		final LongSparseArray<Plurker> friends = new LongSparseArray<>();
		if (friendObj != null && friendObj.length() != 0) {
			final JSONArray arr = friendObj.names();
			for (int i = 0, size = arr.length(); i < size; i++) {
				final Plurker plurker =
						Plurker.parsePlurker(friendObj.optJSONObject((String) arr.opt(i)));
				friends.put(plurker.id, plurker);
			}
		}
		result.responders = friends;

		final TreeSet<ResponseSylelin> tempResponses =
				new TreeSet<>(new ResponseComparator());
		if (respArr != null && respArr.length() != 0) {
			for (int i = 0, size = respArr.length(); i < size; i++) {
				try {
					final ResponseSylelin resp =
							new ResponseSylelin(context, respArr.optJSONObject(i));
					resp.parseContent(context, friends);
					tempResponses.add(resp);
				} catch (JSONException e) {
					continue;
				}
			}
		}
		result.responses = tempResponses;
		result.result = true;
	}

	/**
	 * Marks a timeline read. It uses the same type-to-filter mapping as pullNew but ignores
	 * unreadOnly.
	 */
	private void readAllPlurks() {
		if (isCancelled()) return;

		switch (result.timelineType) {
		case TIMELINE_ALL:
			break;
		case TIMELINE_USER:
			params.put("filter", "my");
			break;
		case TIMELINE_PRIVATE:
			params.put("filter", "private");
			break;
		case TIMELINE_MENTIONED:
			params.put("filter", "mentioned");
			break;
		case TIMELINE_RESPONDED:
			params.put("filter", "responded");
			break;
		case TIMELINE_LIKED:
			params.put("filter", "favorite");
			break;
		case TIMELINE_REPLURK:
			params.put("filter", "replurked");
			break;
		}

		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Timeline/markAllAsRead", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null) {
			result.result = false;
			return;
		}

		if (root.optString("success_text").equalsIgnoreCase("ok")) {
			result.sylelin = sylelin;
			result.result = true;
		} else {
			result.result = false;
		}
	}

	/**
	 * Loads getPlurks at the caller's offset, with no filter derived from timelineType. fromDate
	 * records the offset as given, before any key is added.
	 */
	private void timeMachine() {
		result.fromDate = params.get("offset");
		params.put("minimal_data", "true");
		params.put("minimal_user", "true");

		if (isCancelled()) return;
		JSONObject root = null;
		try {
			final String jsonStr = SylelinApi.request(userToken,
					"/APP/Timeline/getPlurks", params);
			root = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled()) return;
		if (root == null || root.length() == 0) {
			result.result = false;
			return;
		}
		// Each sylelin_users entry is parsed alone and put without first looking up a cached
		// entry, unlike the merge in pullNew.
		final Plurkers plurkers = Plurkers.instance;
		JSONObject tempObj = root.optJSONObject("sylelin_users");
		if (tempObj != null && tempObj.length() != 0) {
			final JSONArray arr = tempObj.names();
			for (int i = 0, size = arr.length(); i < size; i++) {
				plurkers.put(Plurker.parsePlurker(tempObj.optJSONObject((String) arr.opt(i))));
			}
		}
		final JSONArray sylelinArr = root.optJSONArray("plurks");
		// A plain ArrayList keeps the server's order and any duplicates, with no SylelinComparator
		// sorting.
		final ArrayList<Sylelin> tempPlurks = new ArrayList<>();
		if (sylelinArr != null && sylelinArr.length() != 0) {
			for (int i = 0, size = sylelinArr.length(); i < size; i++) {
				tempPlurks.add(Sylelin.getSylelin(context, sylelinArr.optJSONObject(i)));
			}
		}

		result.listPlurks = tempPlurks;
		result.result = true;
	}
}
