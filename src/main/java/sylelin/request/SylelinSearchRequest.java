/*
 * Builds the search2 query from a text, a date range, an optional after id and a SearchFilter,
 * then parses plurks and users from the reply. parseResponse throws JSONException when plurks is
 * not an array or users is not an object, and NumberFormatException when a users key is not a
 * number.
 */
package sylelin.request;

import android.content.Context;

import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;
import app.network.callbacks.TaskResultCallback;

/**
 * Runs one sylelin search. Matches collect in results in response order, and posters go into the
 * shared Plurkers pool.
 */
public final class SylelinSearchRequest extends SylelinRequest {
    /**
     * A paging cursor; only values above 0 are sent, so 0 or a negative value leaves after_id out.
     */
    public final long afterId;
    public final SearchFilter filter;
    public final String query;
    public final LinkedList results = new LinkedList();
    public final String startDate, endDate;

    public SylelinSearchRequest(Context context, String query, long afterId, String startDate, String endDate, SearchFilter filter, TaskResultCallback listener) {
        super(context, listener);
        this.query = query;
        this.afterId = afterId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.filter = filter;
    }

    @Override // app.model5.SylelinRequest
    public final String getPath() {
        return "/APP/PlurkSearch/search2";
    }

    @Override // app.model5.SylelinRequest
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("query", this.query);
        long j = this.afterId;
        if (j > 0) {
            params.put("after_id", String.valueOf(j));
        }
        params.put("start_date", this.startDate);
        params.put("end_date", this.endDate);
        // Uses the enum ordinal, so the order of the SearchFilter constants fixes each mapping:
        // NONE to none, MY_SYLELIN to myplurk, IMAGE to image. A null filter throws
        // NullPointerException here.
        switch (this.filter.ordinal()) {
            case 0:
                params.put("filter", "none");
                break;
            case 1:
                params.put("filter", "myplurk");
                break;
            case 2:
                params.put("filter", "image");
                break;
        }
        return params;
    }

    @Override // app.model5.SylelinRequest
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject root = new JSONObject(response);
        JSONArray array = root.getJSONArray("plurks");
        // An empty plurks array adds nothing; results is never cleared, so repeated parsing
        // appends.
        if (array != null && array.length() != 0) {
            int len = array.length();
            for (int i = 0; i < len; i++) {
                JSONObject item = array.optJSONObject(i);
                Sylelin sylelin = Sylelin.getSylelin(this.context, item);
                this.results.add(sylelin);
            }
        }
        // getJSONObject throws when users is missing, unlike optJSONObject.
        JSONObject users = root.getJSONObject("users");
        Plurkers pool = Plurkers.instance;
        if (users != null && users.length() != 0) {
            JSONArray list = users.names();
            int count = list.length();
            for (int i2 = 0; i2 < count; i2++) {
                String json2 = (String) list.opt(i2);
                JSONObject poser_body = users.optJSONObject(json2);
                // Each key must parse as a long user id.
                long json_id = Long.parseLong(json2);
                Plurker plurker = pool.get(json_id);
                // The pooled Plurker for that id is passed in along with the new body, and
                // whatever parsePlurker returns replaces the pool entry.
                plurker = Plurker.parsePlurker(plurker, poser_body);
                pool.put(plurker);
            }
        }
        return true;
    }
}
