package app.plurker;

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
 * Ends the friendship with a plurker, or withdraws the friend request still waiting for them (the
 * profile header's unfriend and cancel entries). On success the cached profile no longer counts
 * them as a friend, and the same event as a follow change tells the screens.
 */
public final class PlurkerActionRequest extends SylelinRequest {
    public final Plurker plurker;

    public PlurkerActionRequest(Context context, Plurker plurker, OnFinishListener listener) {
        super(context, listener);
        this.plurker = plurker;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("friend_id", String.valueOf(this.plurker.id));
        return params;
    }

    @Override
    public final String getPath() {
        return "/APP/FriendsFans/removeAsFriend";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        String successText = new JSONObject(response).optString("success_text");
        if (!"ok".equalsIgnoreCase(successText)) {
            return false;
        }
        Profile profile = this.plurker.profile;
        if (profile != null) {
            profile.areFriends = false;
            profile.friendStatus = 0;
        }
        Plurkers.instance.put(this.plurker);
        EventBus.getDefault().post(new ActionReorder(6));
        return true;
    }
}
