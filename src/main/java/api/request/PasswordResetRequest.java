/*
 * Sends a password-reset step whose endpoint, parameters and success test all depend on variant.
 * Variant 0 uses changeResetPassword, and any other value uses confirmReset2FA. Both send user_id
 * and code, and secret goes out under a different parameter name in each.
 */
package api.request;

import com.sylelin.android.PasswordResetEmailConfirm;

import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for changing or confirming a password reset request.
 *
 */
public final class PasswordResetRequest extends SylelinRequest {
    public final String userId;
    public final String code;
    public final String secret;
    public final int variant;

    public PasswordResetRequest(PasswordResetEmailConfirm context, String userId, String code,
                                String secret, OnFinishListener onFinishListener, int variant) {
        super(context, onFinishListener);
        this.variant = variant;
        this.userId = userId;
        this.code = code;
        this.secret = secret;
    }

    @Override
    public final ApiParams buildParams() {
        switch (variant) {
            case 0: {
                ApiParams params = ApiParams.create();
                params.put("user_id", userId);
                params.put("code", code);
                // For variant 0, secret is sent as new_password; the default branch sends it as
                // password.
                params.put("new_password", secret);
                return params;
            }
            default: {
                ApiParams params = ApiParams.create();
                params.put("user_id", userId);
                params.put("code", code);
                params.put("password", secret);
                return params;
            }
        }
    }

    @Override
    public final String getPath() {
        switch (this.variant) {
            case 0:
                return "/APP/Users/changeResetPassword";
            default:
                return "/APP/Users/confirmReset2FA";
        }
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        switch (this.variant) {
            case 0: {
                JSONObject jsonObject = new JSONObject(response);
                // Variant 0 succeeds only when success_text equals "ok" in any letter case; a
                // missing key gives "" and fails.
                return jsonObject.optString("success_text", "").equalsIgnoreCase("ok");
            }
            default: {
                JSONObject jsonObject = new JSONObject(response);
                // Other variants succeed whenever success_text is present, whatever its value.
                return jsonObject.has("success_text");
            }
        }
    }
}
