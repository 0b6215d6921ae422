/*
 * Moves an emoticon, named by its hash id, into another group on the server. When the response has
 * a non-null success_text, it passes an EmoticonKeywordUpdater with the same hash id and group id
 * to z_2.B and returns true.
 */
package app.net;

import id.k;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.model5.SylelinRequest;
import com.sylelin.android.api.ApiParams;

import app.dispatch2.MultiTypeHolder;

import yd.z_2;

import app.common.EmoticonKeywordUpdater;

public final class SetGroupRequest extends SylelinRequest {
    public final String hashId;

    public final int groupId;

    public SetGroupRequest(Context context, String str, int i, MultiTypeHolder multiTypeHolder) {
        super(context, multiTypeHolder);
        this.hashId = str;
        this.groupId = i;
    }

    @Override  
    public final ApiParams buildParams() {
        ApiParams create = ApiParams.create();
        create.put("hash_id", this.hashId);
        // The group id is sent as its decimal string, so 7 becomes "7".
        create.put("group_id", String.valueOf(this.groupId));
        return create;
    }

    @Override  
    public final String getPath() {
        return "/APP/UserEmoticons/setGroup";
    }

    @Override  
    public final boolean parseResponse(String str) throws JSONException {
        boolean z = !new JSONObject(str).isNull("success_text");
        if (z) {
            String str2 = this.hashId;
            k.f(str2, "hashId");
            z_2.B(new EmoticonKeywordUpdater(str2, this.groupId, null));
        }
        return z;
    }
}
