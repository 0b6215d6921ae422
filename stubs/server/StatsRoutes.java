package server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/Stats calls (see SylelinServer): the top posts, from TimelineRoutes, and
 * the anonymous timeline with the check of who may post to it.
 */
final class StatsRoutes {
    private interface Count {
        int of(JSONObject post) throws JSONException;
    }

    private StatsRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/Stats/topResponded", call -> top(server, call, post -> ResponsesRoutes.kept(post).size()));
        server.route("/APP/Stats/topFavorites", call -> top(server, call, post -> post.optInt("favorite_count")));
        server.route("/APP/Stats/topReplurks", call -> top(server, call, post -> post.optInt("replurkers_count")));
        // The whispers published to the anonymous timeline in the asked language, newest first,
        // from offset (a count of posts): none names its author, the anonymous plurker (99999)
        // stands in, and the caller's own are marked as theirs.
        server.route("/APP/Stats/AnonymousPlurks", call -> {
            SylelinServer.Account me = call.requireAccount();
            String lang = call.param("lang");
            List<JSONObject> shown = new ArrayList<>();
            for (int i = TimelineRoutes.posts.size() - 1; i >= 0; i--) {
                JSONObject post = TimelineRoutes.posts.get(i);
                if (post.optBoolean("anonymous") && (lang == null || lang.equals(post.optString("lang")))) {
                    shown.add(post);
                }
            }
            int offset = Integer.parseInt(call.params.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(call.params.getOrDefault("limit", "30"));
            JSONArray plurks = new JSONArray();
            for (JSONObject post : shown.subList(Math.min(offset, shown.size()), Math.min(offset + limit, shown.size()))) {
                plurks.put(TimelineRoutes.seen(post, me.id).put("response_count", ResponsesRoutes.kept(post).size()));
            }
            return new JSONObject().put("plurks", plurks).put("sylelin_users", new JSONObject());
        });
        server.route("/APP/v2/Timeline/anonymousPermission", call ->
                new JSONObject().put("status", call.requireAccount().anonymousPermission));
    }

    /** The public posts in the asked language, most counted first (up to limit), with their owners. */
    private static JSONObject top(SylelinServer server, SylelinServer.Call call, Count count) throws Exception {
        call.requireAccount();
        String lang = call.param("lang");
        List<JSONObject> ranked = new ArrayList<>();
        for (JSONObject post : TimelineRoutes.posts) {
            if (post.isNull("limited_to") && !post.optBoolean("anonymous") && (lang == null || lang.equals(post.optString("lang")))) {
                ranked.add(new JSONObject(post.toString()).put("response_count", ResponsesRoutes.kept(post).size()));
            }
        }
        ranked.sort((a, b) -> {
            try {
                return count.of(b) - count.of(a);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        int limit = Integer.parseInt(call.params.getOrDefault("limit", "90"));
        JSONArray plurks = new JSONArray();
        JSONObject users = new JSONObject();
        for (JSONObject post : ranked.subList(0, Math.min(limit, ranked.size()))) {
            plurks.put(post);
            SylelinServer.Account owner = server.account(post.getLong("owner_id"));
            users.put(String.valueOf(owner.id), UsersRoutes.user(owner));
        }
        return new JSONObject().put("plurks", plurks).put("sylelin_users", users);
    }
}
