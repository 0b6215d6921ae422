/*
 * Sets the thumbnail of an emoticon group on the server. On success it hands a ThumbnailUpdater
 * for that group to yd.z_2.A, along with EmptyCoroutineContext.INSTANCE. Only the group id and the
 * thumbnail hash id are sent; the thumbnail URL is kept solely for the local update.
 */
package app.net;

import app.core.DelegatingHandler;

import app.common.ThumbnailUpdater;

import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;

import id.k;

import org.json.JSONException;
import org.json.JSONObject;

import app.model5.SylelinRequest;
import com.sylelin.android.api.ApiParams;

public final class SetGroupThumbnailRequest extends SylelinRequest {
    public final int groupId;
    public final String thumbnailHashId;
    public final String thumbnailUrl;

    public SetGroupThumbnailRequest(Context context, int i, String str, String str2,  DelegatingHandler delegatingHandler) {
        super(context, delegatingHandler);
        this.thumbnailHashId = str;
        this.thumbnailUrl = str2;
        this.groupId = i;
    }

    @Override  
    public final ApiParams buildParams() {
        ApiParams create = ApiParams.create();
        create.put("group_id", String.valueOf(this.groupId));
        create.put("thumbnail_hash_id", this.thumbnailHashId);
        return create;
    }

    @Override  
    public final String getPath() {
        return "/APP/UserEmoticons/setGroupThumbnail";
    }

    @Override  
    public final boolean parseResponse(String str) throws JSONException {
        // A missing or JSON-null success_text means failure. In that case no local update is
        // started and false is returned.
        boolean z = !new JSONObject(str).isNull("success_text");
        if (z) {
            String str2 = this.thumbnailHashId;
            k.f(str2, "thumbnailHashId");
            String str3 = this.thumbnailUrl;
            k.f(str3, "thumbnailUrl");
            Object unit = yd.z_2.A(EmptyCoroutineContext.INSTANCE,
                    new ThumbnailUpdater(this.groupId, str2, str3, null));
        }
        return z;
    }
}
