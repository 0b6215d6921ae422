/*
 * Requests one page of a topic's plurks from /APP/Topic/getPlurks. On the background thread,
 * parseResponse turns each entry of the reply's plurks array into a Sylelin in sylelinList, and
 * each value of the sylelin_users object into a Plurker in plurkerArray, keyed by its id. Both
 * collections are filled before the listener's onFinish is called.
 */
package app.model5;

import android.content.Context;
import android.util.LongSparseArray;

import com.sylelin.android.api.ApiParams;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.sylelin.Sylelin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one page of the plurks of a topic: limit plurks from offset. Parsed plurks collect in
 * sylelinList, their posters in plurkerArray by id.
 */
public final class TopicPlurksRequest extends SylelinRequest {
    public final String topicName;
    public final int offset;
    public final int limit;
    public final ArrayList<Sylelin> sylelinList = new ArrayList<>();
    public final LongSparseArray<Plurker> plurkerArray = new LongSparseArray<>();

    public TopicPlurksRequest(Context context, String topicName, int offset, int limit, OnFinishListener listener) {
        super(context, listener);
        this.topicName = topicName;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public String getPath() {
        return "/APP/Topic/getPlurks";
    }

    @Override
    public ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("topic_name", this.topicName);
        // Offset and limit are sent as decimal text; offset 20 with limit 20 asks for plurks 20 to
        // 39 of the topic.
        params.put("offset", String.valueOf(this.offset));
        params.put("limit", String.valueOf(this.limit));
        params.put("minimal_data", "true");
        return params;
    }

    @Override
    public boolean parseResponse(String response) throws JSONException {
        // A reply without plurks or sylelin_users still succeeds, with empty collections. Only
        // text that is not a JSON object fails, through JSONException.
        JSONObject root = new JSONObject(response);
        JSONArray plurks = root.optJSONArray("plurks");
        if (plurks != null) {
            for (int i = 0; i < plurks.length(); i++) {
                this.sylelinList.add(Sylelin.getSylelin(this.context, plurks.optJSONObject(i)));
            }
        }
        JSONObject users = root.optJSONObject("sylelin_users");
        JSONArray names = users != null ? users.names() : null;
        if (names != null) {
            for (int i = 0; i < names.length(); i++) {
                Plurker plurker = Plurker.parsePlurker(users.optJSONObject(names.optString(i)));
                // A poster whose id repeats replaces the earlier one.
                this.plurkerArray.put(plurker.id, plurker);
            }
        }
        return true;
    }
}
