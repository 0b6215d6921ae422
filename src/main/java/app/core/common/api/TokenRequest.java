package app.core.common.api;

import android.content.Context;

import com.sylelin.android.api.ApiParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grants the app of appKey and appSecret access to the signed-in account: the answer is the access
 * token (key and secret) that the app then signs its calls with.
 */
public final class TokenRequest extends ApiResponse {
    public final String appKey;
    public final String appSecret;
    public String tokenKey;
    public String tokenSecret;

    public TokenRequest(Context context, String appKey, String appSecret, OnFinishListener listener) {
        super(context, listener);
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public String getPath() {
        return "/APP/OAuth/grantAccess";
    }

    @Override
    public ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("app_key", this.appKey);
        params.put("app_secret", this.appSecret);
        return params;
    }

    @Override
    public boolean parseResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.tokenKey = json.getString("oauth_token");
        this.tokenSecret = json.getString("oauth_token_secret");
        return true;
    }
}
