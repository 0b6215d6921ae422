package server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in server's /APP/Bookmarks calls (see SylelinServer). */
public final class BookmarksRoutes {
    /** Each account's bookmarks ({"id","sylelin_id","tags"}) in the order they were set, by account id. */
    public static final Map<Long, List<JSONObject>> bookmarks = new ConcurrentHashMap<>();

    private BookmarksRoutes() {
    }

    static void install(SylelinServer server) {
        // Sets the bookmark of a kept post (with the given tags), or takes it back.
        server.route("/APP/Bookmarks/setBookmark", call -> {
            long postId = TimelineRoutes.post(call).getLong("sylelin_id");
            List<JSONObject> kept = kept(call.requireAccount());
            JSONObject old = null;
            for (JSONObject bookmark : kept) {
                if (bookmark.getLong("sylelin_id") == postId) {
                    old = bookmark;
                }
            }
            kept.remove(old);
            if (!"true".equals(call.param("bookmark"))) {
                if (old == null) {
                    throw new SylelinServer.Failure(400, "Bookmark not found");
                }
                return old;
            }
            JSONObject bookmark = new JSONObject().put("id", server.nextId()).put("sylelin_id", postId)
                    .put("tags", tags(call.params.getOrDefault("tags", "")));
            kept.add(bookmark);
            return bookmark;
        });
        // The tags of the account's bookmarks.
        server.route("/APP/Bookmarks/getTags", call -> {
            Set<String> tags = new LinkedHashSet<>();
            for (JSONObject bookmark : kept(call.requireAccount())) {
                for (int i = 0; i < bookmark.getJSONArray("tags").length(); i++) {
                    tags.add(bookmark.getJSONArray("tags").getString(i));
                }
            }
            return new JSONArray(tags);
        });
        // A page of the account's bookmarks, newest first, before from_bookmark_id and with every
        // given tag (keys), with their posts and the posts' owners.
        server.route("/APP/Bookmarks/getBookmarks", call -> {
            List<JSONObject> kept = kept(call.requireAccount());
            long from = Long.parseLong(call.params.getOrDefault("from_bookmark_id", String.valueOf(Long.MAX_VALUE)));
            int limit = Integer.parseInt(call.params.getOrDefault("limit", "20"));
            String wanted = call.params.getOrDefault("tags", "");
            JSONArray page = new JSONArray();
            JSONArray plurks = new JSONArray();
            JSONObject users = new JSONObject();
            for (int i = kept.size() - 1; i >= 0 && page.length() < limit; i--) {
                JSONObject bookmark = kept.get(i);
                String tags = "," + bookmark.getJSONArray("tags").join(",").replace("\"", "").toLowerCase(Locale.ROOT) + ",";
                boolean tagged = true;
                for (String tag : wanted.split(",")) {
                    tagged &= tag.isEmpty() || tags.contains("," + tag + ",");
                }
                if (bookmark.getLong("id") >= from || !tagged) {
                    continue;
                }
                page.put(bookmark);
                call.params.put("sylelin_id", String.valueOf(bookmark.getLong("sylelin_id")));
                JSONObject post = TimelineRoutes.post(call);
                plurks.put(new JSONObject(post.toString()).put("bookmark", true));
                SylelinServer.Account owner = server.account(post.getLong("owner_id"));
                if (owner != null) {
                    users.put(String.valueOf(owner.id), UsersRoutes.user(owner));
                }
            }
            return new JSONObject().put("bookmarks", page).put("plurks", plurks).put("users", users);
        });
        // The account's bookmark of a post.
        server.route("/APP/Bookmarks/getBookmark", call -> {
            for (JSONObject bookmark : kept(call.requireAccount())) {
                if (String.valueOf(bookmark.getLong("sylelin_id")).equals(call.param("sylelin_id"))) {
                    return bookmark;
                }
            }
            throw new SylelinServer.Failure(404, "Bookmark not found");
        });
        // Sets the tags of one of the account's bookmarks (comma-separated, none when empty).
        server.route("/APP/Bookmarks/updateBookmark", call -> {
            for (JSONObject bookmark : kept(call.requireAccount())) {
                if (String.valueOf(bookmark.getLong("id")).equals(call.param("bookmark_id"))) {
                    return bookmark.put("tags", tags(call.params.getOrDefault("tags", "")));
                }
            }
            throw new SylelinServer.Failure(404, "Bookmark not found");
        });
        // One post (TimelineRoutes) says whether the calling account bookmarked it.
        SylelinServer.Route post = server.routeOf("/APP/Timeline/getSylelin");
        server.route("/APP/Timeline/getSylelin", call -> {
            JSONObject answer = (JSONObject) post.answer(call);
            boolean marked = false;
            for (JSONObject bookmark : call.account == null ? List.<JSONObject>of() : kept(call.account)) {
                marked |= String.valueOf(bookmark.getLong("sylelin_id")).equals(call.param("sylelin_id"));
            }
            answer.getJSONObject("sylelin").put("bookmark", marked);
            return answer;
        });
        // Renames a tag on every bookmark of the account (tags match without case), or takes it off.
        server.route("/APP/Bookmarks/updateTag", call -> retag(call, call.param("rename")));
        server.route("/APP/Bookmarks/removeTag", call -> retag(call, null));
    }

    /** The tags of a comma-separated list, trimmed, without empty ones. */
    private static JSONArray tags(String list) {
        JSONArray tags = new JSONArray();
        for (String tag : list.split(",")) {
            if (!tag.trim().isEmpty()) {
                tags.put(tag.trim());
            }
        }
        return tags;
    }

    /** Puts rename in place of the call's tag on each bookmark that has it (takes it off for null). */
    private static JSONObject retag(SylelinServer.Call call, String rename) throws Exception {
        String tag = String.valueOf(call.param("tag")).trim();
        boolean found = false;
        for (JSONObject bookmark : kept(call.requireAccount())) {
            JSONArray tags = new JSONArray();
            for (int i = 0; i < bookmark.getJSONArray("tags").length(); i++) {
                String name = bookmark.getJSONArray("tags").getString(i);
                boolean match = name.equalsIgnoreCase(tag);
                found |= match;
                if (!match || rename != null && !rename.trim().isEmpty()) {
                    tags.put(match ? rename.trim() : name);
                }
            }
            bookmark.put("tags", tags);
        }
        if (!found) {
            throw new SylelinServer.Failure(400, "Tag not found");
        }
        return new JSONObject().put("status", "success");
    }

    /** The bookmarks kept for account. */
    static List<JSONObject> kept(SylelinServer.Account account) {
        return bookmarks.computeIfAbsent(account.id, id -> new ArrayList<>());
    }
}
