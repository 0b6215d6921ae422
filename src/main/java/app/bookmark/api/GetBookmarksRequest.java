/*
 * Requests one page of bookmarks, optionally filtered by tags and starting from a given bookmark
 * id. parseResponse fills two result fields, bookmarks in reply order and plurksById keyed by
 * sylelin id, and merges each user in the reply into the shared Plurkers.instance store. The reply
 * must hold "bookmarks", "plurks" and "users", since each is read with a get method that throws
 * JSONException when the key is missing; a throw midway leaves the fields partly filled.
 */
package app.bookmark.api;

import android.content.Context;
import android.util.LongSparseArray;

import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.bookmark.Tag;
import com.sylelin.android.data.sylelin.GeneralSylelin;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bindings.ResponseCallback;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

/** Fetches bookmarks. */
public final class GetBookmarksRequest extends SylelinRequest {

    public final List<Tag> tags;
    public final long fromBookmarkId;

    public ArrayList<Bookmark> bookmarks = null;
    public LongSparseArray<GeneralSylelin> plurksById = null;

    public GetBookmarksRequest(Context appContext, List<Tag> tags, long fromBookmarkId, ResponseCallback callback) {
        super(appContext, callback);
        this.tags = tags;
        this.fromBookmarkId = fromBookmarkId;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        // Tags are sent by key as one comma-joined value, e.g. keys a and b give "a,b"; a null or
        // empty list sends no tags parameter.
        if (tags != null && !tags.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(tags.get(0).key);
            for (int i = 1; i < tags.size(); ++i) {
                sb.append(",");
                sb.append(tags.get(i).key);
            }
            params.put("tags", sb.toString());
        }

        // -1 means no starting point, so from_bookmark_id is left out.
        if (fromBookmarkId != -1) {
            params.put("from_bookmark_id", String.valueOf(fromBookmarkId));
        }

        // The page size is fixed at 20.
        params.put("limit", String.valueOf(20));
        return params;
    }

    @Override
    public final String getPath() {
        return "/APP/Bookmarks/getBookmarks";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject root = new JSONObject(response);

        this.bookmarks = new ArrayList<>();
        JSONArray bookmarkList = root.getJSONArray("bookmarks");
        for (int i = 0; i < bookmarkList.length(); ++i) {
            JSONObject obj = bookmarkList.getJSONObject(i);
            Bookmark bookmark = new Bookmark(obj);
            this.bookmarks.add(bookmark);
        }

        this.plurksById = new LongSparseArray<>();
        JSONArray sylelinList = root.getJSONArray("plurks");
        for (int i = 0; i < sylelinList.length(); ++i) {
            JSONObject obj = sylelinList.getJSONObject(i);
            GeneralSylelin sylelin = Sylelin.getSylelin(context, obj);
            // This map is keyed by sylelin id. A repeated id keeps the last sylelin parsed.
            plurksById.put(sylelin.id, sylelin);
        }

        Plurkers plurkers = Plurkers.instance;
        JSONObject userList = root.getJSONObject("users");
        // An empty users object is skipped because org.json returns null from names() when there
        // are no keys.
        if (userList.length() > 0) {
            JSONArray usernames = userList.names();
            for (int i = 0; i < usernames.length(); i++) {
                String name = (String) usernames.opt(i);

                // Each key is a numeric user id, and a non-numeric key throws
                // NumberFormatException. The Plurker currently stored for that id is passed to
                // parsePlurker along with the new JSON, and the result is put back into the store.
                Plurker origin = plurkers.get(Long.parseLong(name));
                Plurker plurker = Plurker.parsePlurker(origin, userList.getJSONObject(name));
                plurkers.put(plurker);
            }
        }

        return true;
    }

}
