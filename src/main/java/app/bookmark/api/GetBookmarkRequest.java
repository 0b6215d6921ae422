/*
 * Requests a single bookmark: buildParams sends the id as the sylelin_id parameter to the
 * getBookmark path, and parseResponse builds a Bookmark from the whole JSON reply. The bookmark
 * field stays null until a parse gets past the Bookmark constructor.
 */
package app.bookmark.api;

import android.content.Context;

import com.sylelin.android.data.bookmark.Bookmark;

import org.json.JSONException;
import org.json.JSONObject;

import app.bindings.CheckRequestCallback;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

/**
 * Fetches one bookmark by sylelin id. The result is left in bookmark for the callback to read.
 */
public final class GetBookmarkRequest extends SylelinRequest {

    public final long sylelinId;
    public Bookmark bookmark = null;

    public GetBookmarkRequest(Context appContext, long sylelinId, CheckRequestCallback callback) {
        super(appContext, callback);
        this.sylelinId = sylelinId;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("sylelin_id", String.valueOf(sylelinId));
        return params;
    }

    @Override
    public final String getPath() {
        return "/APP/Bookmarks/getBookmark";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        // A body that is not a JSON object throws JSONException here, leaving bookmark unchanged.
        JSONObject root = new JSONObject(response);

        this.bookmark = new Bookmark(root);

        return true;
    }

}
