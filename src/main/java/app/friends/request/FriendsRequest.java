/*
 * Requests friends of a user and parses them into friends. The first constructor pages through a
 * given user's friends ten at a time from an offset the caller supplies. The second, which takes a
 * Context and an OnFinishListener, targets the signed-in user from User.INSTANCE with offset 0 and
 * limit 65535. buildParams sends these as user_id, offset, limit and minimal_data=true, and
 * parseResponse expects a JSON array of friend objects.
 */
package app.friends.request;

import android.content.Context;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.friend.FriendListActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.friends.FriendListCallback;
import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

public final class FriendsRequest extends SylelinRequest {
    public final long userId;
    public final int offset;
    /**
     * Kept per request so the two constructors can ask for different sizes: 10 when paging, 65535
     * for the full list.
     */
    public final int limit;
    public final ArrayList<Plurker> friends;

    public FriendsRequest(FriendListActivity activity, long userId, int offset, FriendListCallback callback) {
        super(activity, callback);
        this.friends = new ArrayList();
        this.userId = userId;
        this.offset = offset;
        this.limit = 10;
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
        // Sent as a decimal string, for example "10" or "65535".
        value = String.valueOf(this.limit);
        params.put(key, value);
        key = "minimal_data";
        value = "true";
        params.put(key, value);
        return params;
    }

    @Override
    public final String getPath() {
        String path = "/APP/FriendsFans/getFriendsByOffset";
        return path;
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONArray array = new JSONArray(response);

        for (int i = 0; i < array.length(); ++i) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not JSON objects are dropped rather than failing the parse.
            if (item != null) {
                Plurker plurker = Plurker.parsePlurker(item);
                this.friends.add(plurker);
            }
        }

        return true;
    }

    // Loads every friend of the signed-in user in a single request.
    public FriendsRequest(Context context, OnFinishListener listener) {
        super(context, listener);
        this.friends = new ArrayList();
        // The current user's id is read once, at construction, so User.INSTANCE must already hold
        // a user; a later account change does not affect a request that is already built.
        this.userId = User.INSTANCE.getUser().id;
        this.offset = 0;
        this.limit = 65535;
    }
}
