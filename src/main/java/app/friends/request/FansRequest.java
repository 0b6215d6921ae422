/*
 * Requests one page of fans for a given user and collects them into fans. The parameters are
 * user_id, the paging offset, a fixed limit of 10 and minimal_data=true. The response must be a
 * top-level JSON array, and each object entry in it is parsed into a Plurker.
 */
package app.friends.request;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.ui.friend.FriendListActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch3.AppDispatcher;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

public final class FansRequest extends SylelinRequest {
    public final long userId;
    public final int offset;
    /**
     * Filled only by parseResponse, so it stays empty until a response has been parsed.
     */
    public final ArrayList<Plurker> fans = new ArrayList();

    public FansRequest(FriendListActivity activity, long userId, int offset, AppDispatcher dispatcher) {
        super(activity, dispatcher);
        this.userId = userId;
        this.offset = offset;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        String key = "user_id";
        long id = this.userId;
        String value = String.valueOf(id);
        params.put(key, value);
        key = "offset";
        value = String.valueOf(this.offset);
        params.put(key, value);
        key = "limit";
        // The page size is fixed here, unlike FriendsRequest, which keeps it in a field so each
        // constructor can choose it.
        value = "10";
        params.put(key, value);
        key = "minimal_data";
        value = "true";
        params.put(key, value);
        return params;
    }

    @Override
    public final String getPath() {
        String path = "/APP/FriendsFans/getFansByOffset";
        return path;
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        // A response that is a JSON object rather than an array makes this constructor throw
        // JSONException, which leaves parseResponse.
        JSONArray array = new JSONArray(response);

        for (int i = 0; i < array.length(); ++i) {
            JSONObject item = array.optJSONObject(i);
            // Array slots that are not objects are skipped, so a bad entry drops one fan instead
            // of failing the page.
            if (item != null) {
                Plurker plurker = Plurker.parsePlurker(item);
                this.fans.add(plurker);
            }
        }

        return true;
    }
}
