/*
 * Sends a user id and a follow flag to the setFollowingReplurk endpoint and reports success from
 * the response body. It changes no local state itself.
 */
package app.friends.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

public final class SetFollowingReplurkRequest extends SylelinRequest {
    public final long userId;
    public final boolean follow;

    public SetFollowingReplurkRequest(Context context, long userId, boolean follow, OnFinishListener listener) {
        super(context, listener);
        this.userId = userId;
        this.follow = follow;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        String key = "user_id";
        long id = this.userId;
        String value = String.valueOf(id);
        params.put(key, value);
        key = "follow";
        // String.valueOf turns the flag into "true" or "false".
        value = String.valueOf(this.follow);
        params.put(key, value);
        return params;
    }

    @Override
    public final String getPath() {
        String path = "/APP/FriendsFans/setFollowingReplurk";
        return path;
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        // Success means only that the response object has a "success_text" key, whatever its
        // value. A body that is not a JSON object throws JSONException.
        return (new JSONObject(response)).has("success_text");
    }
}
