/*
 * Asks the server to mark a single sylelin as read, posting its id in the path's ids parameter and
 * treating the request as successful when the response text contains success_text.
 */
package app.api;

import android.content.Context;

import org.json.JSONArray;

import app.bindings.CheckRequestCallback;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

public final class MarkAsReadRequest extends SylelinRequest {
	public final long sylelinId;

	public MarkAsReadRequest(Context context, long sylelinId, CheckRequestCallback c) {
		super(context, c);
		this.sylelinId = sylelinId;
	}

	@Override
	public final boolean parseResponse(String response) {
		return response.contains("success_text");
	}

	@Override
	public final String getPath() {
		return "/APP/Timeline/markAsRead";
	}

	@Override
	public final ApiParams buildParams() {
		// The id is wrapped in a one-element JSON array, so an id of 42 is sent as ids=[42].
		final JSONArray ids = new JSONArray();
		ids.put(this.sylelinId);
		ApiParams params = ApiParams.create();
		params.put("ids", ids.toString());
		return params;
	}

}
