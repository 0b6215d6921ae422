/*
 * Models one response under a parent post and offers static helpers that queue response requests.
 * Each helper puts string-converted ids into ApiParams, wraps them in a SylelinTask with a numeric
 * operation code and returns TaskManager.shared.submitTask's result, while the outcome arrives
 * through the given SylelinListener. The JSON constructor fills the inherited fields, including
 * contentHtml, which parseContent later turns into the contentObject that getContentObject and
 * getAllPhotoUrl read.
 */
package com.sylelin.android.data.sylelin;

import android.content.Context;
import android.util.LongSparseArray;

import com.bumptech.glide.f_2;
import com.sylelin.android.data.TaskManager;
import com.sylelin.android.data.ad.NativeAdView;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.sylelin.android.api.ApiParams;

/**
 * One response under a sylelin. sylelinId is the parent sylelin; id is this response.
 */
public class ResponseSylelin extends GeneralSylelin {

	/**
	 * Stays -1 for objects built by the ad-view constructor; the JSON constructor overwrites it
	 * from the required sylelin_id key.
	 */
	public long sylelinId = -1;
	public boolean withRandomEmos = false;

	public NativeAdView sylelinNativeAdView = null;

	/**
	 * Ad entry constructor: only sylelinNativeAdView is set, so sylelinId stays -1 and the
	 * inherited fields keep their defaults.
	 */
	public ResponseSylelin(NativeAdView sylelinNativeAdView) {
		this.sylelinNativeAdView = sylelinNativeAdView;
	}

	/**
	 * Queues deletion of one response from sylelin. The request needs both ids, and the return value
	 * is what submitTask returns.
	 */
	public static int deleteResponse(Context context, Sylelin sylelin, GeneralSylelin response, SylelinListener sylelinListener) {
		ApiParams params = ApiParams.create();
		params.put("response_id", String.valueOf(response.id));
		params.put("sylelin_id", String.valueOf(sylelin.id));
		// Operation code 5 selects the delete request inside SylelinTask.
		return TaskManager.shared.submitTask(new SylelinTask(context, sylelin, 5, params, sylelinListener));
	}

	/**
	 * seen is sent as the count parameter. No Sylelin object is attached to the task.
	 */
	public static int getResponsesAroundSeen(final Context context, final long sylelinId, final int seen, final SylelinListener sylelinListener) {
		ApiParams params = ApiParams.create();
		params.put("sylelin_id", String.valueOf(sylelinId));
		params.put("count", String.valueOf(seen));
		// Operation code 28; passing null means the task has no Sylelin to work with and relies on
		// the sylelin_id parameter alone.
		return TaskManager.shared.submitTask(new SylelinTask(context, null, 28, params, sylelinListener));
	}

    /**
     * Pages responses from fromResponseId, sending limit as the count parameter under operation
     * code 29; like getResponsesAroundSeen it attaches no Sylelin.
     */
    public static int getResponsesById(final Context context, final long sylelinId, final long fromResponseId, final int limit, final SylelinListener sylelinListener) {
        ApiParams params = ApiParams.create();
        params.put("sylelin_id", String.valueOf(sylelinId));
        params.put("from_response_id", String.valueOf(fromResponseId));
        params.put("count", String.valueOf(limit));
        return TaskManager.shared.submitTask(new SylelinTask(context, null, 29, params, sylelinListener));
    }

	/**
	 * Returns a new list copied from the content's photo URLs, or null both when contentObject is
	 * null and when it has no photos, so callers must null-check rather than test isEmpty.
	 */
	public List<String> getAllPhotoUrl() {
		List<String> result = null;
		if (contentObject != null) {
			List<String> photoUrls = contentObject.getAllPhotoUrl();
			if (photoUrls.size() != 0) {
				result = new ArrayList<>(photoUrls);
			}
		}
		return result;
	}

	public SylelinContent getContentObject() {
		return contentObject;
	}

	/**
	 * Replaces any earlier contentObject; call it after contentHtml is set, or the content is
	 * built from whatever value contentHtml holds at that point.
	 */
	public void parseContent(Context context, LongSparseArray<Plurker> responseOwners) {
		contentObject = new SylelinContent(contentHtml, context, responseOwners);
	}

	/**
	 * sylelin_id, id and user_id are required and throw JSONException if absent; every other key
	 * falls back to a default.
	 */
	public ResponseSylelin(Context context, JSONObject jsonObject) throws JSONException {
		// getUser() must return non-null, or reading user.id throws NullPointerException before
		// any field is filled.
		Plurker user = User.INSTANCE.getUser();
		long userId = user.id;
		sylelinId = jsonObject.getLong("sylelin_id");
		id = jsonObject.getLong("id");
		plurkerId = jsonObject.getLong("user_id");
		coins = jsonObject.optInt("coins", 0);
		// The qualifier defaults to ":", and qualifier_translated falls back to the raw value:
		// {"qualifier":"says"} with no translation gives "says" for both.
		String q = jsonObject.optString("qualifier", ":");
		qualifier = q;
		qualifierTranslated = jsonObject.optString("qualifier_translated", q);
		// posted and lastEdited come from f_2.E applied to the string, which is empty when the key
		// is absent; ResponseComparator orders responses by posted.
		posted = f_2.E(jsonObject.optString("posted", ""));
		lastEdited = f_2.E(jsonObject.optString("last_edited", ""));
		contentHtml = jsonObject.optString("content", "");
		contentRaw = jsonObject.optString("content_raw", "");
		// True either when the owner id matches the signed-in user or when the server flags
		// my_anonymous.
		isAddFromMyself = plurkerId == userId || jsonObject.optBoolean("my_anonymous", false);
		editability = jsonObject.optInt("editability", 0);
		withRandomEmos = jsonObject.optBoolean("with_random_emos", false);
		handleName = jsonObject.optString("handle");
	}
}
