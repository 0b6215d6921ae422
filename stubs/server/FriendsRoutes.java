package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/FriendsFans and /APP/Cliques calls (see SylelinServer): friendships,
 * fans (who follows whom), whose replurks a fan follows, and each member's cliques. A member's
 * cliques start with the server's default ones.
 */
public final class FriendsRoutes {
    static final String[] DEFAULT_CLIQUES = {"Close Friends", "Colleagues", "Classmates"};

    /** Friendships, each kept as both ids, lower first. */
    public static final Set<List<Long>> friendships = new HashSet<>();
    /** Fan ties: {fan id, followed id}. */
    public static final Set<List<Long>> fans = new HashSet<>();
    /** Replurks followed: {fan id, followed id}. */
    public static final Set<List<Long>> replurksFollowed = new HashSet<>();
    /** Each member's cliques by name: the member ids, in the order they were given. */
    public static final Map<Long, Map<String, List<Long>>> cliques = new LinkedHashMap<>();

    private FriendsRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/FriendsFans/getFriendsByOffset", call -> page(call, server, (me, other) ->
                friendships.contains(pair(me, other))));
        server.route("/APP/FriendsFans/getFansByOffset", call -> page(call, server, (me, other) ->
                fans.contains(List.of(other, me))));
        server.route("/APP/FriendsFans/getFollowingByOffset", call -> page(call, server, (me, other) ->
                fans.contains(List.of(me, other))));
        // Ends the friendship with friend_id, or withdraws the caller's request still waiting for them.
        server.route("/APP/FriendsFans/removeAsFriend", call -> {
            long me = call.requireAccount().id, other = Long.parseLong(call.param("friend_id"));
            boolean asked = AlertsRoutes.requests.removeIf(r -> r.from == me && r.to == other);
            if (!friendships.remove(pair(me, other)) && !asked) {
                throw new SylelinServer.Failure(400, "Not a friend");
            }
            for (Map<String, List<Long>> mine : List.of(cliquesOf(call.account), cliquesOf(server.account(other)))) {
                mine.values().forEach(members -> members.removeAll(List.of(me, other)));
            }
            return ok();
        });
        // Whether the caller's timeline gets the replurks of user_id, whom they follow.
        server.route("/APP/FriendsFans/setFollowingReplurk", call -> {
            long me = call.requireAccount().id, other = PublicProfileRoutes.member(server, call.param("user_id")).id;
            if (!"true".equals(call.param("follow"))) {
                replurksFollowed.remove(List.of(me, other));
            } else if (fans.contains(List.of(me, other))) {
                replurksFollowed.add(List.of(me, other));
            } else {
                throw new SylelinServer.Failure(400, "Not following");
            }
            return ok();
        });
        server.route("/APP/Cliques/getCliquesExt", call -> {
            JSONArray answer = new JSONArray();
            for (Map.Entry<String, List<Long>> clique : cliquesOf(call.requireAccount()).entrySet()) {
                boolean isDefault = List.of(DEFAULT_CLIQUES).contains(clique.getKey());
                answer.put(new JSONObject().put("name", clique.getKey()).put("name_t", clique.getKey())
                        .put("default", isDefault).put("friends", new JSONArray(clique.getValue())));
            }
            return answer;
        });
        server.route("/APP/Cliques/createClique", call -> {
            Map<String, List<Long>> mine = cliquesOf(call.requireAccount());
            String name = call.param("clique_name");
            if (name == null || name.trim().isEmpty() || mine.containsKey(name)) {
                throw new SylelinServer.Failure(400, "Invalid clique name");
            }
            mine.put(name, new ArrayList<>());
            return ok();
        });
        server.route("/APP/Cliques/renameClique", call -> {
            Map<String, List<Long>> mine = cliquesOf(call.requireAccount());
            String name = call.param("new_name");
            if (name == null || name.trim().isEmpty() || mine.containsKey(name)) {
                throw new SylelinServer.Failure(400, "Invalid clique name");
            }
            mine.put(name, mine.remove(clique(call).getKey()));
            return ok();
        });
        server.route("/APP/Cliques/deleteClique", call -> {
            String name = clique(call).getKey();
            cliquesOf(call.account).remove(name);
            return ok();
        });
        // user_ids: the clique's members as a JSON array of ids; only friends can be members.
        server.route("/APP/Cliques/update", call -> {
            List<Long> members = clique(call).getValue();
            JSONArray ids = new JSONArray(call.param("user_ids"));
            List<Long> given = new ArrayList<>();
            for (int i = 0; i < ids.length(); i++) {
                if (!friendships.contains(pair(call.account.id, ids.getLong(i)))) {
                    throw new SylelinServer.Failure(400, "User " + ids.getLong(i) + " is not a friend");
                }
                given.add(ids.getLong(i));
            }
            members.clear();
            members.addAll(given);
            return ok();
        });
    }

    /** Makes the two members friends. */
    public static synchronized void befriend(SylelinServer.Account one, SylelinServer.Account other) {
        friendships.add(pair(one.id, other.id));
    }

    /** Makes fan a fan of followed. */
    public static synchronized void follow(SylelinServer.Account fan, SylelinServer.Account followed) {
        fans.add(List.of(fan.id, followed.id));
    }

    static List<Long> pair(long one, long other) {
        return List.of(Math.min(one, other), Math.max(one, other));
    }

    interface Tie {
        boolean holds(long me, long other);
    }

    /** The members tied to user_id (or the caller), offset and limit as the app pages them. */
    static JSONArray page(SylelinServer.Call call, SylelinServer server, Tie tie) throws Exception {
        long me = call.param("user_id") == null ? call.requireAccount().id : Long.parseLong(call.param("user_id"));
        int offset = call.param("offset") == null ? 0 : Integer.parseInt(call.param("offset"));
        int limit = call.param("limit") == null ? 10 : Integer.parseInt(call.param("limit"));
        JSONArray answer = new JSONArray();
        int skipped = 0;
        for (SylelinServer.Account other : server.accounts) {
            if (other.id != me && tie.holds(me, other.id) && skipped++ >= offset && answer.length() < limit) {
                answer.put(UsersRoutes.user(other));
            }
        }
        return answer;
    }

    static Map<String, List<Long>> cliquesOf(SylelinServer.Account account) {
        return cliques.computeIfAbsent(account.id, id -> {
            Map<String, List<Long>> made = new LinkedHashMap<>();
            for (String name : DEFAULT_CLIQUES) {
                made.put(name, new ArrayList<>());
            }
            return made;
        });
    }

    /** The caller's clique named clique_name. */
    static Map.Entry<String, List<Long>> clique(SylelinServer.Call call) throws Exception {
        String name = call.param("clique_name");
        for (Map.Entry<String, List<Long>> clique : cliquesOf(call.requireAccount()).entrySet()) {
            if (clique.getKey().equals(name)) {
                return clique;
            }
        }
        throw new SylelinServer.Failure(400, "No clique " + name);
    }

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("success_text", "ok");
    }
}
