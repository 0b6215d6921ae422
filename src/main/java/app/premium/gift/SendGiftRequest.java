/*
 * Sends a gift of a given quantity, with an optional message and an anonymity flag, to a recipient
 * chosen by GiftRecipientType. The constructor checks the ids each permalink type needs.
 * buildParams adds the recipient keys for that type, followed by the gift details. parseResponse
 * decides whether the call succeeded and passes any wallet in the reply to the shared User
 * instance. The recipient rules and keys are the same as in SendGiftCheckRequest, so both requests
 * accept the same id combinations.
 */
package app.premium.gift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bindings.ResponseCallback;

import android.content.Context;

import com.sylelin.android.data.user.User;

import org.json.JSONException;
import org.json.JSONObject;

import app.sheet.GiftRecipientType;

import com.sylelin.android.api.ApiParams;
import app.model5.ApiRequest;

public final class SendGiftRequest extends ApiRequest {

    @Nullable
    public final Long userId;

    @Nullable
    public final Long sylelinId;

    @Nullable
    public final Long responseId;

    public final int quantity;

    @Nullable
    public final String message;

    public final boolean sendAsAnonymous;

    public final GiftRecipientType giftType;


    public SendGiftRequest(@NonNull Context context,
                           @Nullable Long userId,
                           @Nullable Long sylelinId,
                           @Nullable Long responseId,
                           @NonNull GiftRecipientType giftType,
                           int quantity,
                           @Nullable String message,
                           boolean sendAsAnonymous,
                           @NonNull ResponseCallback responseCallback) {
        super(context, responseCallback);

        // A PUBLIC_PERMALINK without sylelinId, or a PRIVATE_PERMALINK missing either id, throws
        // IllegalArgumentException before any field is set; USER has no check.
        switch (giftType) {
            case PUBLIC_PERMALINK:
                if (sylelinId == null) {
                    throw new IllegalArgumentException("sylelin id is required.");
                }
                break;
            case PRIVATE_PERMALINK:
                if (sylelinId == null || responseId == null) {
                    throw new IllegalArgumentException("sylelin id and response id is required.");
                }
                break;
        }

        this.userId = userId;
        this.sylelinId = sylelinId;
        this.responseId = responseId;
        this.giftType = giftType;
        this.quantity = quantity;
        this.message = message;
        this.sendAsAnonymous = sendAsAnonymous;
    }

    @Override
    public final String getPath() {
        return "/APP/Premium/sendGift";
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();

        switch (giftType) {
            case USER:
                params.put("user_id", String.valueOf(userId));
                break;
            case PUBLIC_PERMALINK:
                // Non-null here, since the constructor rejects a permalink type without sylelinId.
                params.put("sylelin_id", String.valueOf(sylelinId));
                break;
            case PRIVATE_PERMALINK:
                params.put("sylelin_id", String.valueOf(sylelinId));
                params.put("response_id", String.valueOf(responseId));
                break;
        }

        // These three keys are added for every recipient type, after the type-specific keys.
        // quantity and sendAsAnonymous are sent as text, so a quantity of 3 becomes "3" and true
        // becomes "true".
        params.put("quantity", String.valueOf(quantity));
        params.put("message", message);
        params.put("send_as_anonymous", String.valueOf(sendAsAnonymous));

        return params;
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject object = new JSONObject(response);

        // Success depends only on the presence of success_text; its value is never read. A
        // response without it returns false and leaves the wallet untouched.
        if (object.has("success_text")) {
            // The wallet object is optional. When present it goes to updateWallet on the shared
            // User instance's user object; when absent the call still counts as a success.
            JSONObject walletObject = object.optJSONObject("wallet");
            if (walletObject != null) {
                User user = User.INSTANCE;
                user.getUserObject().updateWallet(walletObject);
            }

            return true;
        }

        return false;
    }

}
