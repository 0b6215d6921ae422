/*
 * Sends an add or remove bookmark call for one sylelin; parseResponse decides success from the
 * shape of the reply and queues postAction only on success. When adding, the parsed reply is kept
 * in bookmark; when removing, bookmark stays null.
 */
package app.bookmark.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.bookmark.Tag;
import com.sylelin.android.data.sylelin.Sylelin;

import app.blocklist.TaskRunner;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.bindings.CheckRequestCallback;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

/**
 * Adds or removes the bookmark on a sylelin. After a successful parse it runs postAction on the main
 * thread.
 */
public final class SetBookmarkRequest extends SylelinRequest {

    public final Sylelin sylelin;
    public final boolean isBookmark;
    public final ArrayList<Tag> tags;

    public final Handler handler;
    public final TaskRunner postAction = new TaskRunner(20, this);

    public Bookmark bookmark;

    public SetBookmarkRequest(Context appContext, Sylelin sylelin, boolean isBookmark, ArrayList<Tag> tags, CheckRequestCallback callback) {
        super(appContext, callback);
        this.sylelin = sylelin;
        this.isBookmark = isBookmark;
        this.tags = tags;

        // Posting from whatever thread parses the reply queues the runner behind other main-thread
        // messages, so it runs after parseResponse has returned.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("sylelin_id", String.valueOf(sylelin.id));
        // String.valueOf gives "true" or "false" as the bookmark value.
        params.put("bookmark", String.valueOf(isBookmark));

        if (tags != null && !tags.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            // Tags are joined by displayName here, not by key as in GetBookmarksRequest, so names
            // x and y give "x,y"; null or empty tags omit the parameter.
            sb.append(tags.get(0).displayName);
            for (int i = 1; i < tags.size(); ++i) {
                sb.append(",");
                sb.append(tags.get(i).displayName);
            }
            params.put("tags", sb.toString());
        }

        return params;
    }

    @Override
    public final String getPath() {
        return "/APP/Bookmarks/setBookmark";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject root = new JSONObject(response);

        boolean isSuccess = true;
        // Adding expects a full bookmark object. Removing only checks that "id" and "sylelin_id" are
        // present.
        if (this.isBookmark) {
            // If the reply is not a JSON object or Bookmark throws, the exception skips the post
            // below.
            this.bookmark = new Bookmark(root);
        } else {
            if (!(root.has("id") && root.has("sylelin_id"))) {
                isSuccess = false;
            }
        }

        if (isSuccess) {
            handler.post(postAction);
        }

        // For example, a removal reply of {"id":5} returns false and posts nothing.
        return isSuccess;
    }

}
