package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/UserEmoticons calls (see SylelinServer): each member's own emoticon
 * groups, in their order, and the emoticons in each. Every member has the default group, 1.
 */
public final class UserEmoticonsRoutes {
    /** Each member's groups by id, in their order: the emoticons ({hash_id, keyword, url}). */
    public static final Map<Long, Map<Integer, List<JSONObject>>> groups = new LinkedHashMap<>();
    /** When each member's emoticons last changed (milliseconds). */
    static final Map<Long, Long> lastModified = new LinkedHashMap<>();

    private UserEmoticonsRoutes() {
    }

    static void install(SylelinServer server) {
        // The whole set; static emoticons are not kept here, so that part stays empty.
        server.route("/APP/UserEmoticons/getEverything", call -> {
            long me = call.requireAccount().id;
            JSONObject emo = new JSONObject(), meta = new JSONObject();
            JSONArray ordering = new JSONArray();
            for (Map.Entry<Integer, List<JSONObject>> group : groupsOf(me).entrySet()) {
                List<JSONObject> emoticons = group.getValue();
                emo.put(String.valueOf(group.getKey()), new JSONArray(emoticons));
                JSONObject cover = emoticons.isEmpty() ? new JSONObject().put("hash_id", "").put("url", "") : emoticons.get(0);
                meta.put(String.valueOf(group.getKey()), new JSONObject()
                        .put("thumbnail_hash_id", cover.get("hash_id")).put("thumbnail_url", cover.get("url")));
                ordering.put(group.getKey());
            }
            JSONObject custom = new JSONObject().put("emo", emo).put("group_meta", meta)
                    .put("group_ordering", ordering).put("last_modified", lastModified.getOrDefault(me, 1L));
            return new JSONObject().put("custom", custom).put("static", new JSONObject());
        });
        server.route("/APP/UserEmoticons/newGroup", call -> {
            long me = call.requireAccount().id;
            Map<Integer, List<JSONObject>> mine = groupsOf(me);
            int id = 1;
            for (int kept : mine.keySet()) {
                id = Math.max(id, kept);
            }
            mine.put(++id, new ArrayList<>());
            lastModified.put(me, System.currentTimeMillis());
            return new JSONObject().put("new_group_id", String.valueOf(id));
        });
    }

    static Map<Integer, List<JSONObject>> groupsOf(long id) {
        return groups.computeIfAbsent(id, member -> {
            Map<Integer, List<JSONObject>> made = new LinkedHashMap<>();
            made.put(1, new ArrayList<>());
            return made;
        });
    }
}
