/*
 * Sends a clique name and a user-id string to the update endpoint. It sets updated when the
 * reply's success_text equals "ok", ignoring case, and leaves it false otherwise.
 */
package clique;

import android.content.Context;

import com.google.android.gms.internal.atv_ads_framework.UpdateCliqueCallback;

import com.sylelin.android.api.ApiParams;
import app.model5.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateCliqueRequest extends ApiRequest {
    public final String cliqueName;
    /**
     * The string is passed through unchanged as user_ids, so the caller must supply it already in
     * the form the endpoint expects.
     */
    public final String userIds;
    public boolean updated = false;

    public UpdateCliqueRequest(Context context,
                               String cliqueName,
                               String userIds,
                               UpdateCliqueCallback callback) {
        super(context, callback);
        this.cliqueName = cliqueName;
        this.userIds = userIds;
    }

    @Override public final String getPath() {
        return "/APP/Cliques/update";
    }

    @Override public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("clique_name", cliqueName);
        params.put("user_ids", userIds);
        return params;
    }

    /**
     * The return value only means the body parsed, and updated carries the outcome:
     * {"success_text":"OK"} sets it true and {} leaves it false.
     */
    @Override public final boolean parseResponse(String response) throws JSONException {
        updated = new JSONObject(response)
                .optString("success_text")
                .equalsIgnoreCase("ok");

        return true;
    }
}
