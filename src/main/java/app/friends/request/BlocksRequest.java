/*
 * Fetches one page of blocked users from a given offset and keeps the parsed results on the
 * request object. buildParams sends only the offset. parseResponse reads a JSON object: its
 * "total" field goes into total, and each entry of its "users" array becomes a Plurker appended to
 * blocks.
 */
package app.friends.request;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.ui.friend.FriendListActivity;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.friends.FriendListCallback;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

public final class BlocksRequest extends SylelinRequest {
    public final int offset;
    /**
     * Stays -1 until a response is parsed, and also stays -1 when the response has no integer
     * "total".
     */
    public int total;
    public final LinkedList<Plurker> blocks;

    public BlocksRequest(FriendListActivity activity, int offset, FriendListCallback callback) {
        super(activity, callback);
        this.total = -1;
        this.blocks = new LinkedList();
        this.offset = offset;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        String key = "offset";
        String value = String.valueOf(this.offset);
        params.put(key, value);
        return params;
    }

    @Override
    public final String getPath() {
        String path = "/APP/Blocks/get";
        return path;
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.total = json.optInt("total", -1);
        // getJSONArray throws JSONException when "users" is absent or is not an array, so the
        // whole parse fails instead of leaving an empty list.
        JSONArray users = json.getJSONArray("users");

        for (int i = 0; i < users.length(); ++i) {
            JSONObject item = users.optJSONObject(i);
            // Entries that are not JSON objects come back null from optJSONObject and are skipped,
            // so blocks can hold fewer items than users.length().
            if (item != null) {
                Plurker plurker = Plurker.parsePlurker(item);
                this.blocks.add(plurker);
            }
        }

        return true;
    }
}
