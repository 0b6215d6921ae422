/*
 * Sends a create call to the /APP/Cliques/createClique path with clique_name set to the given
 * name. parseResponse then sets succeeded to whether the reply's success_text equals "ok",
 * ignoring case.
 */
package clique;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import app.model5.ApiRequest;

import clique.ui.CliqueRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateCliqueRequest extends ApiRequest {
    public final String cliqueName;
    public boolean succeeded = false;

    public CreateCliqueRequest(Context context, String cliqueName, CliqueRequestCallback callback) {
        super(context, callback);
        this.cliqueName = cliqueName;
    }

    @Override public final String getPath() {
        return "/APP/Cliques/createClique";
    }

    @Override public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("clique_name", cliqueName);
        return params;
    }

    /**
     * Returns true whenever the body parses as a JSON object and throws JSONException otherwise. A
     * missing success_text reads as an empty string, so succeeded stays false, while "OK" or "ok"
     * sets it true.
     */
    @Override public final boolean parseResponse(String response) throws JSONException {
        succeeded = new JSONObject(response)
                .optString("success_text")
                .equalsIgnoreCase("ok");

        return true;
    }
}
