/*
 * Requests one page of official plurks from offset with a fixed limit, and parses the reply into
 * Sylelin items and a map of Plurker objects keyed by id. Both collections live on the instance
 * and are never cleared, so a second parseResponse call appends to them.
 */
package sylelin.request;

import android.content.Context;

import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AndroidContextExtensions;

import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;
import app.network.callbacks.TaskResultCallback;

public final class OfficialPlurksRequest extends SylelinRequest {
    public final int offset;
    public final HashMap plurkers = new HashMap();
    public final ArrayList plurks = new ArrayList();

    public OfficialPlurksRequest(Context context, int offset, TaskResultCallback listener) {
        super(context, listener);
        this.offset = offset;
    }

    @Override // app.model5.SylelinRequest
    public final String getPath() {
        return "/APP/Topic/getOfficialPlurks";
    }

    @Override // app.model5.SylelinRequest
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("lang", AndroidContextExtensions.getLanguage());
        params.put("offset", String.valueOf(this.offset));
        // The page size is fixed at 30, and offset is sent exactly as given to the constructor.
        params.put("limit", "30");
        params.put("minimal_data", "true");
        return params;
    }

    @Override // app.model5.SylelinRequest
    public final boolean parseResponse(String response) throws JSONException {
        JSONArray plurkers_arr;
        JSONObject root = new JSONObject(response);
        JSONArray plurks_arr = root.optJSONArray("plurks");
        // A missing or empty plurks array adds nothing and is not an error.
        if (plurks_arr != null && plurks_arr.length() != 0) {
            int sylelin_count = plurks_arr.length();
            for (int i = 0; i < sylelin_count; i++) {
                JSONObject item = plurks_arr.optJSONObject(i);
                // Each item is converted with this.context, the Context held by SylelinRequest.
                Sylelin sylelin = Sylelin.getSylelin(this.context, item);
                this.plurks.add(sylelin);
            }
        }
        JSONObject juser = root.optJSONObject("sylelin_users");
        // juser.names gives the object's keys, and the loop reads each user body by its key.
        if (juser != null && juser.length() != 0 && (plurkers_arr = juser.names()) != null) {
            int count = plurkers_arr.length();
            for (int i2 = 0; i2 < count; i2++) {
                String json2 = (String) plurkers_arr.opt(i2);
                JSONObject poser_body = juser.optJSONObject(json2);
                Plurker plurker = Plurker.parsePlurker(poser_body);
                // Map keys come from the parsed plurker's id, not from the JSON key; if an id
                // repeats, the last Plurker wins.
                this.plurkers.put(Long.valueOf(plurker.id), plurker);
            }
        }
        return true;
    }
}
