package requests;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import com.sylelin.android.data.poll.PollQuestion;
import com.sylelin.android.data.poll.PollResponse;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A change to the poll of one sylelin. With choices it sends the user's vote (the 1-based option
 * numbers) and the reply's "response" holds the new results; without choices it is the owner's
 * closing of the poll, and the reply holds the closed "question" and its final "response" (the same
 * shape as a sylelin's "poll" object).
 */
public final class PollVoteRequest extends SylelinRequest {
    public final String sylelinId;
    /** The chosen option numbers, or null when the poll is being closed. */
    public final Collection<?> choices;
    public PollQuestion question;
    public PollResponse response;

    /** Closes the poll. */
    public PollVoteRequest(Context context, String sylelinId, OnFinishListener listener) {
        this(context, sylelinId, null, listener);
    }

    /** Votes for the given options; an empty collection withdraws the vote. */
    public PollVoteRequest(Context context, String sylelinId, Collection<?> choices, OnFinishListener listener) {
        super(context, listener);
        this.sylelinId = sylelinId;
        this.choices = choices;
    }

    @Override
    public String getPath() {
        return this.choices == null ? "/APP/Polls/close" : "/APP/Polls/vote";
    }

    @Override
    public ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("sylelin_id", this.sylelinId);
        if (this.choices != null) {
            params.put("options", new JSONArray(this.choices).toString());
        }
        return params;
    }

    @Override
    public boolean parseResponse(String reply) throws JSONException {
        JSONObject json = new JSONObject(reply);
        if (json.has("error_text")) {
            return false;
        }
        JSONObject questionJson = json.optJSONObject("question");
        // Closing must give back the question; a vote may leave it out.
        if (questionJson != null) {
            this.question = new PollQuestion(this.sylelinId, questionJson);
        } else if (this.choices == null) {
            return false;
        }
        JSONObject responseJson = json.optJSONObject("response");
        this.response = responseJson != null ? new PollResponse(responseJson) : new PollResponse();
        return true;
    }
}
