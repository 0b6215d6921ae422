/*
 * Requests one page of followed accounts from a given offset, with limit 10 and minimal_data=true,
 * and gathers the parsed Plurker entries into following. Unlike FansRequest and FriendsRequest, it
 * sends no user_id parameter.
 */
package app.friends.request;

import app.delegate.TaggedDelegate;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.ui.friend.FriendListActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

public final class FollowingRequest extends SylelinRequest {
    public final ArrayList<Plurker> following;
    public final int offset;

    public FollowingRequest(FriendListActivity activity, int offset, TaggedDelegate delegate) {
        super(activity, delegate);
        // Created empty here and only appended to by parseResponse, so a second parse on the same
        // request adds to the first results.
        this.following = new ArrayList();
        this.offset = offset;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        String key = "offset";
        String value = String.valueOf(this.offset);
        params.put(key, value);
        key = "limit";
        value = "10";
        params.put(key, value);
        key = "minimal_data";
        value = "true";
        params.put(key, value);
        return params;
    }

    @Override
    public final String getPath() {
        String path = "/APP/FriendsFans/getFollowingByOffset";
        return path;
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        // The body must be a JSON array; otherwise JSONException propagates out of parseResponse.
        JSONArray array = new JSONArray(response);

        for (int i = 0; i < array.length(); ++i) {
            JSONObject item = array.optJSONObject(i);
            // Array slots that are not objects are skipped without an error.
            if (item != null) {
                Plurker plurker = Plurker.parsePlurker(item);
                this.following.add(plurker);
            }
        }

        return true;
    }
}
