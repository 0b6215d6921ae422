/*
 * Signs a user in with nick name and password, and also sends the device model and Android id. A
 * TOTP code or a reactivation flag is added when set on the public fields before the request is
 * built. parseResponse fills the result fields. It reports success only when the reply carries
 * both token parts and no error, and then posts an ActionUpdate(0) event on the default EventBus.
 */
package api.request;

import app.util3.AppUtils;
import app.callback.DelayedCallback;

import android.os.Build;

import com.sylelin.android.start.Login;

import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;
import org.greenrobot.eventbus.EventBus;
import app.event.model.ActionUpdate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login request using the nick name and password.
 *
 */
public final class LoginRequest extends SylelinRequest {
    // login required parameters
    public final String nickName;
    public final String password;

    // optional login parameters
    public int totpCode = 0;
    public boolean reactivate = false;

    // the returned data
    public boolean requireReactivation = false;
    public boolean require2fa = false;
    public String errorText;
    public String token2;
    public String tokenSecret;
    public String user;

    public LoginRequest(Login loginActivity, String nickName, String password,
                        DelayedCallback handler) {
        super(loginActivity, handler);
        this.nickName = nickName;
        this.password = password;
        this.token = null;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("nick_name", nickName);
        params.put("password", password);
        params.put("model", Build.MODEL);
        params.put("deviceid", AppUtils.getAndroidId(context));
        // A code of zero or below is left out, so 0 means no code is sent.
        if (totpCode > 0) {
            params.put("totp_code", String.valueOf(totpCode));
        }
        if (reactivate) {
            params.put("reactivate", "1");
        }
        return params;
    }

    @Override
    public final String getPath() {
        return "/APP/Users/login";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // An empty object fails early and leaves every result field at its previous value.
        if (jsonObject.length() == 0) {
            return false;
        }

        // Both flags are read before the success check, so they can be read even when login fails.
        require2fa = jsonObject.optBoolean("require_2fa", false);
        errorText = jsonObject.optString("error_text", "");
        // Missing values default to the text "null", so a missing token and one whose text is
        // "null" both fail the check below.
        token2 = jsonObject.optString("token", "null");
        tokenSecret = jsonObject.optString("token_secret", "null");
        requireReactivation = jsonObject.optBoolean("require_reactivate_confirmation", false);
        if (errorText.isEmpty() && !token2.equals("null") && !tokenSecret.equals("null")) {
            // Set only on success; it holds the "user" member as text, or "" if that member is
            // absent.
            user = jsonObject.optString("user");
            EventBus.getDefault().post(new ActionUpdate(0));
            return true;
        }
        return false;
    }
}
