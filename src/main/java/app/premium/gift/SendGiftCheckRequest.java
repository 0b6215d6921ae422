/*
 * Checks with the server whether a gift may be sent to a recipient chosen by GiftRecipientType.
 * The constructor validates the ids each permalink type needs. buildParams turns the type into the
 * request keys for the path from getPath. parseResponse stores the server's answer in canSendGift.
 * Read canSendGift only after parseResponse has run; until then it holds false.
 */
package app.premium.gift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bindings.CheckRequestCallback;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.sheet.GiftRecipientType;

import com.sylelin.android.api.ApiParams;
import app.model5.ApiRequest;

public final class SendGiftCheckRequest extends ApiRequest {

    @Nullable
    public final Long userId;

    @Nullable
    public final Long sylelinId;

    @Nullable
    public final Long responseId;

    public final GiftRecipientType giftType;

    /**
     * Mutable result field. It stays false until parseResponse runs, and it is also false when the
     * response has no send_gift_check key.
     */
    public boolean canSendGift = false;


    public SendGiftCheckRequest(@NonNull Context context,
                                @Nullable Long userId,
                                @Nullable Long sylelinId,
                                @Nullable Long responseId,
                                @NonNull GiftRecipientType giftType,
                                @NonNull CheckRequestCallback responseCallback) {
        super(context, responseCallback);

        // Switching on a null giftType throws NullPointerException, so giftType must be non-null.
        // Only the two permalink types are checked here; USER accepts any combination of ids.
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
    }

    @Override
    public final String getPath() {
        return "/APP/Premium/sendGiftCheck";
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();

        // Each type sends only its own keys. PRIVATE_PERMALINK sends both sylelin_id and
        // response_id, while USER sends user_id alone and ignores the other two ids.
        switch (giftType) {
            case USER:
                params.put("user_id", String.valueOf(userId));
                break;
            case PUBLIC_PERMALINK:
                params.put("sylelin_id", String.valueOf(sylelinId));
                break;
            case PRIVATE_PERMALINK:
                params.put("sylelin_id", String.valueOf(sylelinId));
                params.put("response_id", String.valueOf(responseId));
                break;
        }

        return params;
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject object = new JSONObject(response);

        canSendGift = object.optBoolean("send_gift_check", false);

        // Returns true whenever the body parses as JSON; a malformed body raises JSONException
        // from the JSONObject constructor instead.
        return true;
    }

}
