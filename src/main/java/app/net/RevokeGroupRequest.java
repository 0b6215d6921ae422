/*
 * Asks the server to revoke an emoticon group, optionally deleting its emoticons. On success it
 * passes a local group update to z_2.B and returns the success flag.
 */
package app.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.model5.SylelinRequest;
import com.sylelin.android.api.ApiParams;

import app.emoticon2.EmoticonActionCallback;

import yd.z_2;

import app.common.ClearEmosGroup;
import app.common.DeleteEmosGroup;

public final class RevokeGroupRequest extends SylelinRequest {
    public final boolean deleteEmoticons;
    public final int groupId;

    public RevokeGroupRequest(Context context, int i, boolean z, EmoticonActionCallback emoticonActionCallback) {
        super(context, emoticonActionCallback);
        this.groupId = i;
        this.deleteEmoticons = z;
    }

    @Override  
    public final ApiParams buildParams() {
        ApiParams create = ApiParams.create();
        create.put("group_id", String.valueOf(this.groupId));
        // The flag travels as the string "true" or "false", produced by String.valueOf.
        create.put("delete_emoticons", String.valueOf(this.deleteEmoticons));
        return create;
    }

    @Override  
    public final String getPath() {
        return "/APP/UserEmoticons/revokeGroup";
    }

    @Override  
    public final boolean parseResponse(String str) throws JSONException {
        boolean z = !new JSONObject(str).isNull("success_text");
        if (z) {
            boolean z2 = this.deleteEmoticons;
            int i = this.groupId;
            // A true flag sends ClearEmosGroup and a false flag sends DeleteEmosGroup, each for
            // the same group id. On failure neither is sent.
            if (z2) {
                z_2.B(new ClearEmosGroup(i, null));
            } else {
                z_2.B(new DeleteEmosGroup(i, null));
            }
        }
        return z;
    }
}
