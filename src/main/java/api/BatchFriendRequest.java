package api;

import android.content.Context;

import com.sylelin.android.api.ApiParams;

import app.event.model.ActionReorder;
import app.model5.SylelinRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers every pending friend request at once, from the options row of the requests list:
 * 0 accepts them all as friends, 1 accepts them all as fans, 2 declines them all.
 */
public final class BatchFriendRequest extends SylelinRequest {
    public final int answer;

    public BatchFriendRequest(Context context, int answer) {
        super(context, null);
        this.answer = answer;
    }

    @Override
    public final String getPath() {
        switch (this.answer) {
            case 0:
                return "/APP/Alerts/addAllAsFriends";
            case 1:
                return "/APP/Alerts/addAllAsFan";
            default:
                return "/APP/Alerts/denyAll";
        }
    }

    @Override
    public final ApiParams buildParams() {
        return ApiParams.create();
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        if (!"ok".equalsIgnoreCase(new JSONObject(response).optString("success_text"))) {
            return false;
        }
        // The friend lists changed, as after a single answer (FriendRequestReply).
        EventBus.getDefault().post(new ActionReorder(6));
        return true;
    }
}
