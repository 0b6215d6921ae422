package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/v2/reaction calls (see SylelinServer): each post's reactions, by
 * emoticon hash id, with the members who reacted in their order. An emoticon is one that a member
 * keeps (UserEmoticonsRoutes).
 */
public final class ReactionsRoutes {
    /** Each post's reactions: emoticon hash id -> the members who reacted with it. */
    public static final Map<Long, Map<String, List<Long>>> reactions = new LinkedHashMap<>();

    private ReactionsRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/v2/reaction/sylelin/*/add", call -> react(call, call.param("keyword"), true, false));
        server.route("/APP/v2/reaction/sylelin/*/upvote", call -> react(call, call.param("hash_id"), true, true));
        server.route("/APP/v2/reaction/sylelin/*/remove", call -> react(call, call.param("hash_id"), false, true));
        server.route("/APP/v2/reaction/sylelin/*/revoke", call -> react(call, call.param("hash_id"), false, true));
        // Whether the member sees reactions (the user object's show_reaction; shown until turned off).
        server.route("/APP/v2/reaction/setting", call -> {
            call.requireAccount().settings.put("show_reaction", call.param("show_reaction"));
            return new JSONObject();
        });
        server.route("/APP/v2/reaction/plurk/summary", call -> {
            long me = call.requireAccount().id;
            JSONArray ids = new JSONArray(call.param("sylelin_ids")), summaries = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                JSONArray list = new JSONArray();
                for (Map.Entry<String, List<Long>> reaction : reactions.getOrDefault(ids.getLong(i), Map.of()).entrySet()) {
                    JSONArray clicked = new JSONArray();
                    for (long member : reaction.getValue()) {
                        clicked.put(user(server, member));
                    }
                    list.put(new JSONObject().put("clicked", reaction.getValue().contains(me)).put("clicked_users", clicked)
                            .put("count", reaction.getValue().size()).put("emoticon", emoticon(reaction.getKey())));
                }
                summaries.put(new JSONObject().put("sylelin_id", ids.getLong(i)).put("reactions", list));
            }
            return new JSONObject().put("summaries", summaries);
        });
        // Who reacted with one emoticon; the whole list comes in one page.
        server.route("/APP/v2/reaction/sylelin/*/user", call -> {
            JSONArray users = new JSONArray();
            for (long member : of(call).getOrDefault(call.param("hash_id"), List.of())) {
                users.put(user(server, member));
            }
            return new JSONObject().put("cursor", JSONObject.NULL).put("users", users);
        });
    }

    /** Adds or takes back the call's member's reaction; upvote and removal need the reaction there. */
    private static JSONObject react(SylelinServer.Call call, String hashId, boolean add, boolean existing) throws Exception {
        long me = call.requireAccount().id;
        Map<String, List<Long>> post = of(call);
        if (existing ? !post.containsKey(hashId) : emoticon(hashId) == null) {
            throw new SylelinServer.Failure(400, "EMOTICON_NOT_FOUND");
        }
        List<Long> members = post.computeIfAbsent(hashId, key -> new ArrayList<>());
        members.remove(Long.valueOf(me));
        if (add) {
            members.add(me);
        } else if (members.isEmpty()) {
            post.remove(hashId);
        }
        return new JSONObject();
    }

    /** The reactions of the kept post that the path names (…/sylelin/{sylelin_id}/…). */
    private static Map<String, List<Long>> of(SylelinServer.Call call) throws Exception {
        String[] parts = call.path.split("/");
        call.params.put("sylelin_id", parts[parts.length - 2]);
        return reactions.computeIfAbsent(TimelineRoutes.post(call).getLong("sylelin_id"), id -> new LinkedHashMap<>());
    }

    /** The emoticon {hash_id, url} that some member keeps under hashId, or null. */
    private static JSONObject emoticon(String hashId) throws Exception {
        for (Map<Integer, List<JSONObject>> groups : UserEmoticonsRoutes.groups.values()) {
            for (List<JSONObject> group : groups.values()) {
                for (JSONObject emoticon : group) {
                    if (emoticon.getString("hash_id").equals(hashId)) {
                        return new JSONObject().put("hash_id", hashId).put("url", emoticon.getString("url"));
                    }
                }
            }
        }
        return null;
    }

    private static JSONObject user(SylelinServer server, long id) throws Exception {
        SylelinServer.Account account = server.account(id);
        return new JSONObject().put("avatar", JSONObject.NULL).put("display_name", account.displayName)
                .put("id", account.id).put("nickname", account.nickName);
    }
}
