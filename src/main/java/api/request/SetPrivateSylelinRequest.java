/*
 * Sends an audience level's value as the scope parameter and records the scope the server reports
 * back.
 */
package api.request;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import app.model5.AudienceLevel;
import app.model5.SylelinRequest;
import app.model5.OnFinishListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the requested private-sylelin scope. responseScope stays null until a response has been
 * parsed.
 */
public final class SetPrivateSylelinRequest extends SylelinRequest {
    public final String requestedScope;
    public String responseScope;

    @Override
    public final ApiParams buildParams() {
        ApiParams apiParams = ApiParams.create();
        apiParams.put("scope", requestedScope);
        return apiParams;
    }

    @Override
    public final String getPath() {
        return "/APP/Users/setPrivateSylelinAcceptence";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject rootObject = new JSONObject(response);
        // The value is discarded. A reply without success_text throws JSONException here, so
        // responseScope stays null.
        rootObject.getString("success_text");
        responseScope = rootObject.getString("scope");
        return true;
    }

    public SetPrivateSylelinRequest(Context context, AudienceLevel audienceLevel, OnFinishListener listener) {
        super(context, listener);
        // The scope sent is fixed when the request is built. Later changes elsewhere do not affect
        // it.
        requestedScope = audienceLevel.value;
        responseScope = null;
    }
}
