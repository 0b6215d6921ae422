package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's blocks and reports of members (see SylelinServer): /APP/Blocks (a block
 * ends the friendship and the fan ties, and the blocked member's posts and responses no longer
 * reach the one who blocked), the one-way blocks of /APP/common/user/shadowblock (the other member
 * is hidden, nothing else changes) and /APP/Users/reportAbuse.
 */
public final class BlocksRoutes {
    /** Blocks: {blocking id, blocked id}. */
    public static final Set<List<Long>> blocks = new HashSet<>();
    /** Each member's one-way blocks by their id, in the order they were made: the blocked member's id. */
    public static final Map<Long, Map<String, Long>> shadowBlocks = new LinkedHashMap<>();
    /** Reports of members: {reporter id, reported id, category, reason}. */
    public static final List<List<String>> reports = new ArrayList<>();

    private BlocksRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/Blocks/block", call -> {
            long me = call.requireAccount().id, other = PublicProfileRoutes.member(server, call.param("user_id")).id;
            block(me, other);
            return FriendsRoutes.ok();
        });
        server.route("/APP/Blocks/unblock", call -> {
            blocks.remove(List.of(call.requireAccount().id, Long.parseLong(call.param("user_id"))));
            return FriendsRoutes.ok();
        });
        // The members the caller blocked, ten from offset, with their total.
        server.route("/APP/Blocks/get", call -> {
            long me = call.requireAccount().id;
            int offset = call.param("offset") == null ? 0 : Integer.parseInt(call.param("offset"));
            JSONArray users = new JSONArray();
            int total = 0;
            for (SylelinServer.Account other : server.accounts) {
                if (blocks.contains(List.of(me, other.id)) && total++ >= offset && users.length() < 10) {
                    users.put(UsersRoutes.user(other));
                }
            }
            return new JSONObject().put("total", total).put("users", users);
        });
        // The caller's one-way blocks, twenty a page; page_token is the id the page starts at.
        server.route("/APP/common/user/shadowblock", call -> {
            List<Map.Entry<String, Long>> mine = new ArrayList<>(shadowBlocksOf(call.requireAccount().id).entrySet());
            int start = 0;
            while (call.param("page_token") != null && start < mine.size() && !mine.get(start).getKey().equals(call.param("page_token"))) {
                start++;
            }
            int limit = call.param("limit") == null ? 20 : Integer.parseInt(call.param("limit"));
            JSONArray page = new JSONArray();
            for (int i = start; i < Math.min(mine.size(), start + limit); i++) {
                SylelinServer.Account other = server.account(mine.get(i).getValue());
                page.put(new JSONObject().put("id", mine.get(i).getKey()).put("user", new JSONObject()
                        .put("id", other.id).put("nick_name", other.nickName).put("display_name", other.displayName).put("display_color", "")));
            }
            return new JSONObject().put("shadowblocks", page)
                    .put("next", start + limit < mine.size() ? mine.get(start + limit).getKey() : JSONObject.NULL);
        });
        server.route("/APP/common/user/shadowblock/addUser", call ->
                shadowBlock(server, call.requireAccount().id, PublicProfileRoutes.member(server, call.param("user_id")).id));
        // A forum's member, by the membership's id.
        server.route("/APP/common/user/shadowblock/addMember", call -> {
            for (ForumRoutes.Forum forum : ForumRoutes.forums) {
                for (ForumRoutes.Member member : forum.members) {
                    if (String.valueOf(forum.id).equals(call.param("timeline_id")) && String.valueOf(member.id).equals(call.param("member_id"))) {
                        return shadowBlock(server, call.requireAccount().id, member.account.id);
                    }
                }
            }
            throw new SylelinServer.Failure(404, "No such member");
        });
        server.route("/APP/common/user/shadowblock/delete", call -> {
            if (shadowBlocksOf(call.requireAccount().id).remove(call.param("target_id")) == null) {
                throw new SylelinServer.Failure(404, "No such block");
            }
            return new JSONObject();
        });
        server.route("/APP/Users/reportAbuse", call -> {
            String category = call.param("category");
            if (category == null || category.isEmpty()) {
                throw new SylelinServer.Failure(400, "No category");
            }
            reports.add(List.of(String.valueOf(call.requireAccount().id),
                    String.valueOf(PublicProfileRoutes.member(server, call.param("user_id")).id), category,
                    String.valueOf(call.param("reason"))));
            return FriendsRoutes.ok();
        });
    }

    /** me blocks other: their friendship, fan ties and friend requests end. */
    public static synchronized void block(long me, long other) {
        blocks.add(List.of(me, other));
        FriendsRoutes.friendships.remove(FriendsRoutes.pair(me, other));
        FriendsRoutes.fans.removeAll(List.of(List.of(me, other), List.of(other, me)));
        AlertsRoutes.requests.removeIf(r -> r.from == me && r.to == other || r.from == other && r.to == me);
    }

    /** Whether what owner writes no longer reaches reader, who blocked them. */
    public static boolean hidden(long reader, long owner) {
        return blocks.contains(List.of(reader, owner));
    }

    /** me's one-way block of other, kept under a new id. */
    public static synchronized JSONObject shadowBlock(SylelinServer server, long me, long other) {
        if (!shadowBlocksOf(me).containsValue(other)) {
            shadowBlocksOf(me).put(String.valueOf(server.nextId()), other);
        }
        return new JSONObject();
    }

    static Map<String, Long> shadowBlocksOf(long me) {
        return shadowBlocks.computeIfAbsent(me, id -> new LinkedHashMap<>());
    }
}
