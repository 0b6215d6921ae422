package app.api.request;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.profile.Profile;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a plurker's public profile again and puts the fresh counts and relation flags on the
 * plurker, so a reload of the profile header shows the profile as it now stands.
 */
public final class PlurkerProfileRequest extends SylelinRequest {
    public final Plurker plurker;

    public PlurkerProfileRequest(Context context, Plurker plurker, OnFinishListener listener) {
        super(context, listener);
        this.plurker = plurker;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("user_id", String.valueOf(this.plurker.id));
        return params;
    }

    @Override
    public final String getPath() {
        return "/APP/Profile/getPublicProfile";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        // The reply holds the counts and the viewer's relation side by side.
        Profile profile = Profile.parseProfile(json, json, this.plurker.id);
        this.plurker.profile = profile;
        this.plurker.friendsCount = profile.friendsCount;
        this.plurker.fansCount = profile.fansCount;
        Plurkers.instance.put(this.plurker);
        return true;
    }
}
