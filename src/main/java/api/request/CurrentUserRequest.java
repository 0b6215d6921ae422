/*
 * Fetches the signed-in user's record with that user's token. When the reply has no error, it
 * keeps the raw response and posts a refresh task to the main thread. The constructor wires the
 * task, the handler and the token; buildParams and getPath describe the call, and parseResponse
 * reads the reply.
 */
package api.request;

import actions.DelayedAction;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sylelin.android.data.user.UserObject;

import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class CurrentUserRequest extends SylelinRequest {
    public final UserObject user;
    public final Handler handler;
    public final DelayedAction refreshTask;
    public final boolean updateLastVisited;
    public String response = null;
    public String errorText = null;

    public CurrentUserRequest(Context context, boolean updateLastVisited, OnFinishListener onFinishListener, UserObject user) {
        super(context, onFinishListener);
        // Built once per request with this request as its second argument, and posted from
        // parseResponse only after a successful parse.
        this.refreshTask = new DelayedAction(15, this);
        this.handler = new Handler(Looper.getMainLooper());
        this.user = user;
        // The inherited token is read from the given user, so user must not be null.
        this.token = user.token;
        this.updateLastVisited = updateLastVisited;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("update_last_visited", String.valueOf(updateLastVisited));
        return params;
    }

    @Override
    public final String getPath() {
        return "/APP/Users/me";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        errorText = jsonObject.optString("error_text", "");
        // A missing or empty error_text counts as success, and errorText is then left as "".
        boolean success = errorText.isEmpty();
        if (success) {
            this.response = response;
            handler.post(refreshTask);
        }
        return success;
    }
}
