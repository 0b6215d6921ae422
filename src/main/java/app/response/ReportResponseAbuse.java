/*
 * Reports one response for abuse, sending its sylelin and response ids with a category and a
 * reason. No callback is passed, and the content of the reply is ignored.
 */
package app.response;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

public final class ReportResponseAbuse extends SylelinRequest {
	public final long sylelinId;
	public final long responseId;
	public final String category;
	public final String reason;

	public ReportResponseAbuse(final Context context, final long sylelinId, final long responseId, final String category, final String reason) {
		super(context, null);
		this.sylelinId = sylelinId;
		this.responseId = responseId;
		this.category = category;
		this.reason = reason;
	}

	@Override
	public final ApiParams buildParams() {
		final ApiParams params = ApiParams.create();
		params.put("sylelin_id", String.valueOf(sylelinId));
		params.put("response_id", String.valueOf(responseId));
		params.put("category", category);
		params.put("reason", reason);
		return params;
	}

	@Override
	public final String getPath() {
		return "/APP/Responses/reportAbuse";
	}

	@Override
	public final boolean parseResponse(final String responseString) {
		// Always reports success, whatever the server returned, including an error_text.
		return true;
	}
}
