/*
 * Sends a bookmark id with its full tag list and parses the reply into bookmark. After parsing it
 * posts a BookmarkRef built from that bookmark and its sylelinId to the default EventBus, so
 * subscribers learn of the change on the thread that ran parseResponse unless their subscription
 * asks for another thread.
 */
package app.bookmark.api;

import android.content.Context;

import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.bookmark.Tag;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import app.event.model.BookmarkRef;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;
import app.network.callbacks.TaskResultCallback;
import org.greenrobot.eventbus.EventBus;

/** Sets the tags of a bookmark and posts the updated bookmark as an event. */
public final class UpdateBookmarkRequest extends SylelinRequest {

    public final long bookmarkId;
    /**
     * The caller's list is copied in, so later changes to it do not alter what is sent; a null
     * list leaves this empty.
     */
    public final LinkedList<Tag> tags = new LinkedList<>();

    public Bookmark bookmark = null;

    public UpdateBookmarkRequest(Context appContext, long bookmarkId, ArrayList<Tag> tags, TaskResultCallback callback) {
        super(appContext, callback);
        this.bookmarkId = bookmarkId;
        if (tags != null) {
            this.tags.addAll(tags);
        }
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("bookmark_id", String.valueOf(bookmarkId));

        StringBuilder sb = new StringBuilder();
        if (!this.tags.isEmpty()) {
            // LinkedList.get is linear, so this join is quadratic in the number of tags.
            sb.append(tags.get(0).displayName);
            for (int i = 1; i < this.tags.size(); ++i) {
                sb.append(",");
                sb.append(tags.get(i).displayName);
            }
        }
        // tags is always sent, as an empty string for an empty list, whereas SetBookmarkRequest
        // omits the parameter.
        params.put("tags", sb.toString());

        return params;
    }

    @Override
    public final String getPath() {
        return "/APP/Bookmarks/updateBookmark";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject root = new JSONObject(response);

        this.bookmark = new Bookmark(root);

        BookmarkRef event = new BookmarkRef(bookmark, this.bookmark.sylelinId);
        EventBus.getDefault().post(event);

        return true;
    }

}
