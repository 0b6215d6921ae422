/*
 * Requests a sylelin's responses with only_owner set, and turns the reply into a friends map keyed
 * by user id and a sorted set of ResponseSylelin objects. Friends are parsed first because each
 * response's parseContent is handed that map.
 */
package app.response;

import android.content.Context;
import android.util.LongSparseArray;

import com.sylelin.android.data.sylelin.ResponseComparator;
import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.data.plurker.Plurker;

import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;
import app.response2.ResponseCallback;

import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the responses of one sylelin. parseResponse fills responses and friends, and each stays
 * null when the reply lacks that part.
 */
public final class GetResponses extends SylelinRequest {
	public final long sylelinId;
	public TreeSet responses = null;
	public LongSparseArray friends = null;

	public GetResponses(Context context, long sylelinId,ResponseCallback callback) {
		super(context, callback);
		this.sylelinId = sylelinId;
	}

	@Override
	public final ApiParams buildParams() {
		final ApiParams params = ApiParams.create();
		params.put("sylelin_id", String.valueOf(sylelinId));
		params.put("only_owner", "true");
		return params;
	}

	@Override
	public final String getPath() {
		return "/APP/Responses/get";
	}

	@Override
	public final boolean parseResponse(final String responseString) throws JSONException {
		final Context context = this.context;
		final JSONObject response = new JSONObject(responseString);

		// Any error_text key fails the request, even an empty one. The add and edit requests fail
		// only on non-empty text.
		if (response.has("error_text"))
			return false;

		final int response_count = response.optInt("response_count");
		final int responses_seen = response.optInt("responses_seen");
		final JSONArray responseArray = response.optJSONArray("responses");

		final JSONObject friendsObject = response.optJSONObject("friends");
		// A missing or empty friends object leaves friends null, so parseContent then receives
		// null.
		if (friendsObject != null && friendsObject.length() > 0) {
			friends = new LongSparseArray();
			final JSONArray namesArray = friendsObject.names();
			final int namesLength = namesArray.length();
			for (int i = 0; i < namesLength; ++i) {
				final Plurker friend = Plurker.parsePlurker(friendsObject.optJSONObject((String) namesArray.opt(i)));
				friends.put(friend.id, friend);
			}
		}

		if (responseArray != null) {
			// Order comes from ResponseComparator. As in any TreeSet, an entry the comparator
			// calls equal to one already present is dropped.
			responses = new TreeSet(new ResponseComparator());
			final int length = responseArray.length();
			for (int i = 0; i < length; ++i) {
				// A response that fails to parse is skipped and the rest are still added. The
				// request succeeds even when there is no responses array.
				try {
					final ResponseSylelin responseSylelin = new ResponseSylelin(context, responseArray.optJSONObject(i));
					responseSylelin.parseContent(context, friends);
					responses.add(responseSylelin);
				}
				catch (JSONException ignore) { }
			}
		}

		return true;
	}
}
