/*
 * Requests the user's bookmark tag names with no parameters and turns each non-empty name in the
 * returned JSON array into a Tag.
 */
package app.bookmark.api;

import android.content.Context;

import com.sylelin.android.data.bookmark.Tag;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;

import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

/** Fetches bookmark tags. */
public final class GetTagsRequest extends SylelinRequest {

    /** The tags parsed from the response. */
    public final LinkedList<Tag> tags = new LinkedList<>();

    public GetTagsRequest(Context appContext, OnFinishListener listener) {
        super(appContext, listener);
    }

    @Override
    public final ApiParams buildParams() {
        return ApiParams.create();
    }

    @Override
    public final String getPath() {
        return "/APP/Bookmarks/getTags";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        // The response is a plain array, read from the last entry to the first.
        JSONArray root = new JSONArray(response);

        if (root.length() > 0) {
            for (int i = root.length() - 1; i >= 0; --i) {
                // optString gives an empty string for a missing entry and the string form of a
                // non-string value; empty names are dropped.
                String name = root.optString(i);

                if (!name.isEmpty()) {
                    // tags is never cleared, so each parse appends to what earlier calls added.
                    tags.add(new Tag(name));
                }
            }
        }

        return true;
    }

}
