/*
 * Sets or clears following of one Plurker on the server and, on success, mirrors the change
 * locally. parseResponse checks that "success_text" is "ok", then updates the Plurker's profile
 * flags, stores the Plurker in Plurkers.instance and posts an ActionReorder event on the default
 * EventBus. This order means listeners see the updated profile.
 */
package app.friends.request;

import android.content.Context;

import app.event.model.ActionReorder;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.profile.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import org.greenrobot.eventbus.EventBus;

public final class SetFollowingRequest extends SylelinRequest {
    public final Plurker plurker;
    public final boolean follow;

    public SetFollowingRequest(Context context, Plurker plurker, boolean follow, OnFinishListener listener) {
        super(context, listener);
        this.plurker = plurker;
        this.follow = follow;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        String key = "user_id";
        // Uses the id of the Plurker held by the request, so plurker must be non-null before
        // parameters are built.
        String value = String.valueOf(this.plurker.id);
        params.put(key, value);
        key = "follow";
        value = String.valueOf(this.follow);
        params.put(key, value);
        return params;
    }

    @Override
    public final String getPath() {
        String path = "/APP/FriendsFans/setFollowing";
        return path;
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        boolean success = false;
        JSONObject json = new JSONObject(response);
        // optString returns an empty string when the key is missing, and that fails the check
        // below.
        String successText = json.optString("success_text");
        // The comparison ignores case, so "OK" and "ok" both count as success.
        if (successText != null && successText.equalsIgnoreCase("ok")) {
            // Changes the profile object of the Plurker passed in by the caller; profile must be
            // non-null, or this throws NullPointerException.
            Profile profile = this.plurker.profile;
            profile.isFollowing = this.follow;
            // Following also turns on replurk following; unfollowing leaves isFollowingReplurk as
            // it was.
            if (this.follow) {
                profile.isFollowingReplurk = true;
            }

            Plurkers.instance.put(this.plurker);
            ActionReorder event = new ActionReorder(6);
            EventBus.getDefault().post(event);
            success = true;
        }

        return success;
    }
}
