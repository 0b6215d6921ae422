package app.task;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import com.sylelin.android.data.poll.PollResponse;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the full results of the poll of one sylelin, with who voted for each option and those
 * voters' profiles (PollResponse's responses and participants), for the results dialog.
 */
public final class PollSubmitTask extends SylelinRequest {
    public final String sylelinId;
    public PollResponse pollResponse;

    public PollSubmitTask(Context context, String sylelinId, OnFinishListener listener) {
        super(context, listener);
        this.sylelinId = sylelinId;
    }

    @Override
    public String getPath() {
        return "/APP/Polls/getResponses";
    }

    @Override
    public ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("sylelin_id", this.sylelinId);
        return params;
    }

    @Override
    public boolean parseResponse(String reply) throws JSONException {
        JSONObject json = new JSONObject(reply);
        if (json.has("error_text")) {
            return false;
        }
        // The results come either wrapped in "response" (as in a sylelin's poll) or as the reply.
        JSONObject responseJson = json.optJSONObject("response");
        this.pollResponse = new PollResponse(responseJson != null ? responseJson : json);
        return true;
    }
}
