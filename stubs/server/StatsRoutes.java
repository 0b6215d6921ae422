package server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in server's /APP/Stats calls (see SylelinServer): the top posts, from TimelineRoutes. */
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
    }

    /** The public posts, most counted first (up to limit), with their owners. */
    private static JSONObject top(SylelinServer server, SylelinServer.Call call, Count count) throws Exception {
        call.requireAccount();
        List<JSONObject> ranked = new ArrayList<>();
        for (JSONObject post : TimelineRoutes.posts) {
            if (post.isNull("limited_to")) {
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
