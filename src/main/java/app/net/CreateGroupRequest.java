/*
 * Asks the server to create a new emoticon group, sending no parameters, and reads the new group's
 * id back from new_group_id.
 */
package app.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import com.sylelin.android.api.ApiParams;

import yd.z_2;

import app.common.CreateEmosGroup;

public final class CreateGroupRequest extends SylelinRequest {
    public String newGroupId = "";

    public CreateGroupRequest(Context context, OnFinishListener onFinishListener) {
        super(context, onFinishListener);
    }

    @Override  
    public final ApiParams buildParams() {
        return ApiParams.create();
    }

    @Override  
    public final String getPath() {
        return "/APP/UserEmoticons/newGroup";
    }

    @Override  
    public final boolean parseResponse(String str) throws JSONException {
        this.newGroupId = new JSONObject(str).optString("new_group_id", "");
        // An empty id, which includes an absent key, means failure and nothing is passed on. A
        // non-numeric id makes Integer.parseInt throw NumberFormatException out of parseResponse.
        if (!this.newGroupId.isEmpty()) {
            z_2.B(new CreateEmosGroup(Integer.parseInt(this.newGroupId), null));
        }
        return !this.newGroupId.isEmpty();
    }
}
