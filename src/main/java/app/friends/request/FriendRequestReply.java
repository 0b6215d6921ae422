package app.friends.request;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.profile.Profile;

import app.event.model.ActionReorder;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a friend request that a plurker sent: 0 accepts them as a friend, 1 accepts them
 * as a fan, 2 declines. On success the cached profile takes the new relation.
 */
public final class FriendRequestReply extends SylelinRequest {
    public static final int ACCEPT = 0;
    public static final int ACCEPT_AS_FAN = 1;
    public static final int DECLINE = 2;

    public final Plurker plurker;
    public final int answer;

    public FriendRequestReply(Context context, Plurker plurker, OnFinishListener listener, int answer) {
        super(context, listener);
        this.plurker = plurker;
        this.answer = answer;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("user_id", String.valueOf(this.plurker.id));
        return params;
    }

    @Override
    public final String getPath() {
        switch (this.answer) {
            case ACCEPT:
                return "/APP/Alerts/addAsFriend";
            case ACCEPT_AS_FAN:
                return "/APP/Alerts/addAsFan";
            default:
                return "/APP/Alerts/denyFriendship";
        }
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        String successText = new JSONObject(response).optString("success_text");
        if (!"ok".equalsIgnoreCase(successText)) {
            return false;
        }
        Profile profile = this.plurker.profile;
        if (profile != null) {
            // The request is answered either way; only accepting makes them a friend.
            profile.areFriends = this.answer == ACCEPT;
            profile.friendStatus = this.answer == ACCEPT ? 1 : 0;
        }
        Plurkers.instance.put(this.plurker);
        EventBus.getDefault().post(new ActionReorder(6));
        return true;
    }
}
