/*
 * Runs one of three single-value actions chosen by mode. mode picks the parameter key, the
 * endpoint path and the success test together, so all three switches must stay in step. value is
 * sent unchanged under the chosen key.
 */
package app.net;

import android.content.Context;

import id.k;

import org.json.JSONException;
import org.json.JSONObject;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import com.sylelin.android.api.ApiParams;

import yd.z_2;

import app.common.DeleteEmosByHash;

import app.event.model.ActionUpdate;

import org.greenrobot.eventbus.EventBus;

public final class ModeActionRequest extends SylelinRequest {
    // 0: delete emoticon, 1: set name color, otherwise: remove bookmark tag
    public final int mode;
    public final String value;

    public ModeActionRequest(Context context, String str, OnFinishListener onFinishListener, int i) {
        super(context, onFinishListener);
        this.mode = i;
        this.value = str;
    }

    @Override  
    public final ApiParams buildParams() {
        ApiParams create;
        String str;
        String str2;
        // Every branch sends exactly one parameter, and only its key differs: hash_id, color or
        // tag.
        switch (this.mode) {
            case 0:
                create = ApiParams.create();
                str = "hash_id";
                str2 = this.value;
                create.put(str, str2);
                break;
            case 1:
                create = ApiParams.create();
                str = "color";
                str2 = this.value;
                create.put(str, str2);
                break;
            default:
                create = ApiParams.create();
                str = "tag";
                str2 = this.value;
                create.put(str, str2);
                break;
        }
        return create;
    }

    @Override  
    public final String getPath() {
        switch (this.mode) {
            case 0:
                return "/APP/UserEmoticons/delete";
            case 1:
                return "/APP/Users/setNameColor";
            default:
                return "/APP/Bookmarks/removeTag";
        }
    }

    @Override  
    public final boolean parseResponse(String str) throws JSONException {
        boolean z = false;
        switch (this.mode) {
            case 0:
                JSONObject jSONObject = new JSONObject(str);
                boolean z2 = !jSONObject.isNull("success_text");
                // Only a successful delete passes a DeleteEmosByHash to z_2.B, and it carries the
                // same hash id that was sent to the server.
                if (z2) {
                    str = this.value;
                    k.f(str, "hashId");
                    z_2.B(new DeleteEmosByHash(str, null));
                }
                return z2;
            case 1:
                // Success here is the absence of an error, so a missing or empty error_text
                // counts. In that case ActionUpdate(2) is posted on the default EventBus.
                if (new JSONObject(str).optString("error_text", "").isEmpty()) {
                    ActionUpdate actionUpdate = new ActionUpdate(2);
                    EventBus bus = EventBus.getDefault();
                    bus.post(actionUpdate);
                    z = true;
                }
                return z;
            default:
                // The status is compared ignoring case, so "success" and "SUCCESS" both pass. A
                // missing status becomes "" and fails.
                return new JSONObject(str).optString("status", "").equalsIgnoreCase("success");
        }
    }
}
