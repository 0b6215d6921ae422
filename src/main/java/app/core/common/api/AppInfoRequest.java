/*
 * Asks the server for the display name and optional icon address of the app that appKey
 * identifies. The path and the app_key parameter describe the call, and parseResponse fills
 * appName and iconUrl from the JSON answer.
 */
package app.core.common.api;

import android.content.Context;

import com.sylelin.android.api.ApiParams;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks for the name and icon of the app that appKey identifies, to show on the authorization screen. */
public final class AppInfoRequest extends ApiResponse {
    public final String appKey;
    public String appName;
    public String iconUrl;

    public AppInfoRequest(Context context, String appKey, OnFinishListener listener) {
        super(context, listener);
        this.appKey = appKey;
    }

    @Override
    public String getPath() {
        return "/APP/OAuth/getAppInfo";
    }

    @Override
    public ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("app_key", this.appKey);
        return params;
    }

    @Override
    public boolean parseResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        // getString throws JSONException when app_name is absent, so appName is never left null by
        // a parsed answer.
        this.appName = json.getString("app_name");
        // The null fallback leaves iconUrl null when icon_url is missing.
        this.iconUrl = json.optString("icon_url", null);
        return true;
    }
}
