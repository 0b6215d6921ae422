package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/Timeline calls (see SylelinServer): the kept posts, and what each
 * member did with them (likes, replurks, mutes, what was read), from which every timeline, filter
 * and unread count is computed.
 */
public final class TimelineRoutes {
    /** The posts in the order they were added, each as the server answers it. */
    public static final List<JSONObject> posts = new ArrayList<>();
    /** The members who liked each post, by post id, in the order they did. */
    public static final Map<Long, Set<Long>> favorers = new HashMap<>();
    /** The members who replurked each post, by post id, in the order they did. */
    public static final Map<Long, Set<Long>> replurkers = new HashMap<>();
    /** Each member's muted posts, by member id. */
    public static final Map<Long, Set<Long>> muted = new HashMap<>();
    /** Each member's read posts, by member id: post id -> the response count read then. */
    public static final Map<Long, Map<Long, Integer>> read = new HashMap<>();
    /** Each member's unread snapshot: the posts that were unread when it was taken. */
    public static final Map<Long, List<Long>> snapshots = new HashMap<>();
    /** The reports sent: {sylelin_id, user_id, category, reason}. */
    public static final List<JSONObject> reports = new ArrayList<>();

    /** The timeline filters and the unread count that each one has. */
    static final String[] FILTERS = {"all", "my", "private", "responded", "mentioned", "favorite", "replurked"};
    /** The qualifiers the server offers, in its order, with their colours. */
    static final String[][] QUALIFIERS = {{"freestyle", "#C1C1C1"}, {"loves", "#B20C0C"}, {"likes", "#CB2728"},
            {"shares", "#A74949"}, {"gives", "#620E0E"}, {"hates", "#111111"}, {"wants", "#8DB241"},
            {"wishes", "#5BB017"}, {"needs", "#7A9A37"}, {"will", "#B46DB9"}, {"hopes", "#E05BE9"},
            {"asks", "#8361BC"}, {"has", "#777777"}, {"was", "#525252"}, {"wonders", "#2E4E9E"},
            {"feels", "#2D83BE"}, {"thinks", "#689CC1"}, {"says", "#E2560B"}, {"is", "#E57C43"}};

    private TimelineRoutes() {
    }

    interface Change {
        void apply(SylelinServer.Account account, JSONObject post) throws Exception;
    }

    static void install(SylelinServer server) {
        server.route("/APP/Timeline/sylelinAdd", call -> seen(keep(server, call.requireAccount(), call.params), call.account.id));
        // One post with its counts for the caller; with favorers_detail, the members who liked,
        // replurked or may read it (the post's info list).
        server.route("/APP/Timeline/getSylelin", call -> {
            JSONObject post = post(call);
            SylelinServer.Account account = call.requireAccount();
            JSONObject users = new JSONObject();
            for (long id : favorersOf(post)) {
                user(server, users, id);
            }
            for (long id : replurkersOf(post)) {
                user(server, users, id);
            }
            for (String id : post.isNull("limited_to") ? new String[0] : post.getString("limited_to").split("\\|")) {
                if (!id.isEmpty() && !id.equals("0")) {
                    user(server, users, Long.parseLong(id));
                }
            }
            // An anonymous post names the anonymous member in its author's place.
            return new JSONObject().put("sylelin", view(server, account, post))
                    .put("user", post.optBoolean("anonymous") ? new JSONObject().put("id", 99999).put("nick_name", "anonymous")
                            : UsersRoutes.user(server.account(post.getLong("owner_id"))))
                    .put("sylelin_users", users);
        });
        // The caller's timeline, newest first: its own posts, those its friends and the members it
        // follows wrote or replurked for everyone, and those limited to it; by filter, offset and
        // limit, with the unread count of every filter.
        server.route("/APP/Timeline/getPlurks", call -> page(server, call, false));
        server.route("/APP/Timeline/getUnreadPlurks", call -> page(server, call, true));
        server.route("/APP/Timeline/setUnreadSnapshot", call -> {
            snapshot(server, call.requireAccount());
            return ok();
        });
        // The unread posts as they were at the snapshot (a new one with snapshot=true), from index on.
        server.route("/APP/Timeline/getSnapshotUnreadPlurks", call -> {
            SylelinServer.Account account = call.requireAccount();
            if ("true".equals(call.param("snapshot")) || !snapshots.containsKey(account.id)) {
                snapshot(server, account);
            }
            String filter = call.params.getOrDefault("filter", "all");
            int index = Integer.parseInt(call.params.getOrDefault("index", "0"));
            int limit = Integer.parseInt(call.params.getOrDefault("limit", "20"));
            List<JSONObject> shown = new ArrayList<>();
            for (long id : snapshots.get(account.id)) {
                JSONObject post = find(id);
                if (post != null && visible(account, post) && matches(account, post, filter)) {
                    shown.add(post);
                }
            }
            return answer(server, account, shown.subList(Math.min(index, shown.size()), Math.min(index + limit, shown.size())))
                    .put("unread_count_by_filter", counts(account));
        });
        server.route("/APP/Timeline/favoritePlurks", call -> each(call, (account, post) -> {
            favorersOf(post).add(account.id);
            post.put("favorite_count", favorersOf(post).size());
            AlertsRoutes.record(5, account.id, List.of(post.getLong("owner_id")), new JSONObject().put("sylelin_id", post.getLong("sylelin_id")));
        }));
        server.route("/APP/Timeline/unfavoritePlurks", call -> each(call, (account, post) -> {
            favorersOf(post).remove(account.id);
            post.put("favorite_count", favorersOf(post).size());
        }));
        // Only another member's post that everyone may read can be replurked.
        server.route("/APP/Timeline/replurk", call -> each(call, (account, post) -> {
            if (post.getLong("owner_id") == account.id || !post.isNull("limited_to")) {
                throw new SylelinServer.Failure(400, "Can't replurk this plurk");
            }
            replurkersOf(post).add(account.id);
            post.put("replurkers_count", replurkersOf(post).size());
            AlertsRoutes.record(6, account.id, List.of(post.getLong("owner_id")), new JSONObject().put("sylelin_id", post.getLong("sylelin_id")));
        }).put("success", true));
        server.route("/APP/Timeline/unreplurk", call -> each(call, (account, post) -> {
            replurkersOf(post).remove(account.id);
            post.put("replurkers_count", replurkersOf(post).size());
        }).put("success", true));
        server.route("/APP/Timeline/mutePlurks", call -> each(call, (account, post) ->
                muted.computeIfAbsent(account.id, id -> new LinkedHashSet<>()).add(post.getLong("sylelin_id"))));
        server.route("/APP/Timeline/unmutePlurks", call -> each(call, (account, post) ->
                muted.computeIfAbsent(account.id, id -> new LinkedHashSet<>()).remove(post.getLong("sylelin_id"))));
        server.route("/APP/Timeline/markAsRead", call -> each(call, TimelineRoutes::markRead));
        // The named posts (ids), or every unread post of the filter, are read.
        server.route("/APP/Timeline/markAllAsRead", call -> {
            SylelinServer.Account account = call.requireAccount();
            if (call.param("ids") != null) {
                return each(call, TimelineRoutes::markRead);
            }
            for (JSONObject post : posts) {
                if (visible(account, post) && matches(account, post, call.params.getOrDefault("filter", "all"))) {
                    markRead(account, post);
                }
            }
            return ok();
        });
        // The owner changes a post's text and who may read it; the edited post is the answer.
        server.route("/APP/Timeline/sylelinEdit", call -> {
            JSONObject post = own(call);
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new SylelinServer.Failure(400, "Content can't be empty");
            }
            post.put("content_raw", content).put("content", PollsRoutes.linkPictures(html(content))).put("last_edited", date(new Date()));
            if (call.param("no_comments") != null) {
                post.put("no_comments", Integer.parseInt(call.param("no_comments")));
            }
            if (call.param("porn") != null) {
                post.put("porn", "1".equals(call.param("porn")));
            }
            if (call.param("limited_to") != null) {
                String ids = call.param("limited_to").replace("[", "").replace("]", "");
                post.put("limited_to", ids.isEmpty() ? JSONObject.NULL : "|" + ids.replace(",", "||") + "|");
            }
            if (call.param("excluded") != null) {
                post.put("excluded", pipes(call.param("excluded")));
            }
            return view(server, call.account, post);
        });
        server.route("/APP/Timeline/sylelinDelete", call -> {
            posts.remove(own(call));
            return ok();
        });
        server.route("/APP/Timeline/reportAbuse", call -> {
            JSONObject post = post(call);
            if (call.param("category") == null) {
                throw new SylelinServer.Failure(400, "A category is required");
            }
            reports.add(new JSONObject().put("sylelin_id", post.getLong("sylelin_id"))
                    .put("user_id", call.requireAccount().id).put("category", call.param("category"))
                    .put("reason", call.params.getOrDefault("reason", "")));
            return ok();
        });
        // The qualifiers of the locale's language (English where the server has no other), their
        // order and colours.
        server.route("/APP/Timeline/getQualifiers", call -> {
            JSONObject qualifiers = new JSONObject(), colors = new JSONObject();
            JSONArray orders = new JSONArray();
            for (String[] qualifier : QUALIFIERS) {
                orders.put(qualifier[0]);
                qualifiers.put(qualifier[0], qualifier[0]);
                colors.put(qualifier[0], qualifier[1]);
            }
            return new JSONObject().put("sylelin_language", "en").put("locale", call.param("locale"))
                    .put("qualifiers", qualifiers).put("orders", orders).put("colors", colors);
        });
    }

    /** Keeps a post of owner's from the parameters of a sylelinAdd call, and returns it. */
    public static JSONObject keep(SylelinServer server, SylelinServer.Account owner, Map<String, String> params)
            throws Exception {
        String content = params.get("content");
        if (content == null || content.isEmpty()) {
            throw new SylelinServer.Failure(400, "Content can't be empty");
        }
        String limitedTo = params.get("limited_to");
        JSONObject post = new JSONObject()
                .put("sylelin_id", server.nextId())
                .put("owner_id", owner.id)
                .put("qualifier", params.getOrDefault("qualifier", ":"))
                .put("lang", params.getOrDefault("lang", "en"))
                .put("content_raw", content)
                .put("content", UserEmoticonsRoutes.emoticons(owner.id, html(content)))
                .put("posted", date(new Date()))
                .put("no_comments", Integer.parseInt(params.getOrDefault("no_comments", "0")))
                .put("porn", "1".equals(params.get("porn")))
                .put("limited_to", limitedTo == null ? JSONObject.NULL : limitedTo.replace("[", "|").replace("]", "|").replace(",", "||"))
                .put("excluded", params.get("excluded") == null ? JSONObject.NULL : pipes(params.get("excluded")))
                .put("response_count", 0)
                .put("responses_seen", 0)
                .put("is_unread", 0)
                // A whisper that the member published to the anonymous timeline (StatsRoutes).
                .put("anonymous", "whispers".equals(params.get("qualifier")) && "1".equals(params.get("publish_to_anonymous")));
        posts.add(post);
        // Those it is limited to are told of it, or, when everyone may read it, those it mentions.
        boolean limited = !post.isNull("limited_to");
        AlertsRoutes.record(limited ? 3 : 4, seen(post, 0).getLong("owner_id"), AlertsRoutes.named(server,
                limited ? post.getString("limited_to") : content, !limited), new JSONObject().put("sylelin_id", post.getLong("sylelin_id")));
        return post;
    }

    /**
     * A copy of post as viewer sees it: an anonymous post names no author (the anonymous plurker,
     * 99999, stands in), but tells its author that it is theirs.
     */
    static JSONObject seen(JSONObject post, long viewer) throws Exception {
        JSONObject copy = new JSONObject(post.toString());
        return !post.optBoolean("anonymous") ? copy
                : copy.put("owner_id", 99999).put("my_anonymous", post.getLong("owner_id") == viewer);
    }

    /** The kept post that the call's sylelin_id names. */
    static JSONObject post(SylelinServer.Call call) throws Exception {
        for (JSONObject post : posts) {
            if (String.valueOf(post.getLong("sylelin_id")).equals(call.param("sylelin_id"))) {
                return post;
            }
        }
        throw new SylelinServer.Failure(404, "Plurk not found");
    }

    static JSONObject find(long id) throws Exception {
        for (JSONObject post : posts) {
            if (post.getLong("sylelin_id") == id) {
                return post;
            }
        }
        return null;
    }

    /** The call's post, which must be the caller's own. */
    private static JSONObject own(SylelinServer.Call call) throws Exception {
        JSONObject post = post(call);
        if (post.getLong("owner_id") != call.requireAccount().id) {
            throw new SylelinServer.Failure(400, "No permission");
        }
        return post;
    }

    /** Applies change to each post of the call's ids (a JSON list), which the caller must see. */
    private static JSONObject each(SylelinServer.Call call, Change change) throws Exception {
        SylelinServer.Account account = call.requireAccount();
        JSONArray ids = new JSONArray(String.valueOf(call.param("ids")));
        for (int i = 0; i < ids.length(); i++) {
            JSONObject post = find(ids.getLong(i));
            if (post == null || !visible(account, post)) {
                throw new SylelinServer.Failure(404, "Plurk not found");
            }
            change.apply(account, post);
        }
        return ok();
    }

    private static JSONObject page(SylelinServer server, SylelinServer.Call call, boolean unreadOnly) throws Exception {
        SylelinServer.Account account = call.requireAccount();
        String filter = call.params.getOrDefault("filter", "all");
        Date offset = call.param("offset") == null ? null : format().parse(call.param("offset"));
        int limit = Integer.parseInt(call.params.getOrDefault("limit", "20"));
        List<JSONObject> shown = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0 && shown.size() < limit; i--) {
            JSONObject post = posts.get(i);
            if (visible(account, post) && matches(account, post, filter)
                    && (offset == null || format().parse(post.getString("posted")).before(offset))
                    && (!unreadOnly || unread(account, post) == 1) && AdultFilterRoutes.shows(account, post)) {
                shown.add(post);
            }
        }
        return answer(server, account, shown).put("unread_count", counts(account));
    }

    /** The posts as account sees them, with their owners and replurkers. */
    private static JSONObject answer(SylelinServer server, SylelinServer.Account account, List<JSONObject> shown)
            throws Exception {
        JSONArray plurks = new JSONArray();
        JSONObject users = new JSONObject();
        for (JSONObject post : shown) {
            JSONObject seen = view(server, account, post);
            plurks.put(seen);
            user(server, users, seen.getLong("owner_id"));
            if (seen.has("replurker_id")) {
                user(server, users, seen.getLong("replurker_id"));
            }
        }
        return new JSONObject().put("plurks", plurks).put("sylelin_users", users);
    }

    /** The post as account sees it: its counts, what account did with it and whether it is unread. */
    static JSONObject view(SylelinServer server, SylelinServer.Account account, JSONObject post) throws Exception {
        long id = post.getLong("sylelin_id"), owner = post.getLong("owner_id");
        JSONObject seen = seen(post, account.id)
                .put("favorite", favorersOf(post).contains(account.id))
                .put("favorite_count", favorersOf(post).size())
                .put("favorers", new JSONArray(favorersOf(post)))
                .put("replurked", replurkersOf(post).contains(account.id))
                .put("replurkers_count", replurkersOf(post).size())
                .put("replurkers", new JSONArray(replurkersOf(post)))
                .put("replurkable", owner != account.id && post.isNull("limited_to"))
                .put("response_count", ResponsesRoutes.kept(post).size())
                .put("responses_seen", read.getOrDefault(account.id, Map.of()).getOrDefault(id, 0))
                .put("responded", responded(account, post) ? 1 : 0)
                .put("mentioned", mentioned(account, post) ? 1 : 0)
                .put("is_unread", unread(account, post));
        if (owner != account.id && !tied(account, owner)) {
            for (long replurker : replurkersOf(post)) {
                if (tied(account, replurker)) {
                    return seen.put("replurker_id", replurker);
                }
            }
        }
        return seen;
    }

    /** Whether the post is on account's timeline. */
    static boolean visible(SylelinServer.Account account, JSONObject post) throws Exception {
        long owner = post.getLong("owner_id");
        if (BlocksRoutes.hidden(account.id, owner)) {
            return false;
        }
        // The friends a post is hidden from (the editor's excluded list) don't see it.
        if (owner != account.id && post.optString("excluded").contains("|" + account.id + "|")) {
            return false;
        }
        if (owner == account.id || post.optString("limited_to").contains("|" + account.id + "|")) {
            return true;
        }
        // A member who hides anonymous posts (filter_anonymous 1, the timeline settings) sees none of others'.
        if (post.optBoolean("anonymous") && "1".equals(account.settings.get("filter_anonymous"))) {
            return false;
        }
        // Nor others' posts that hold one of the member's filter keywords (kept apart by commas).
        for (String keyword : account.settings.getOrDefault("filter_keywords", "").split(",")) {
            if (!keyword.isEmpty() && post.optString("content_raw").toLowerCase().contains(keyword.toLowerCase())) {
                return false;
            }
        }
        // Limited to [0]: every friend of the owner's.
        if (post.optString("limited_to").contains("|0|")) {
            return FriendsRoutes.friendships.contains(FriendsRoutes.pair(account.id, owner));
        }
        if (!post.isNull("limited_to")) {
            return false;
        }
        if (tied(account, owner)) {
            return true;
        }
        for (long replurker : replurkersOf(post)) {
            if (tied(account, replurker)) {
                return true;
            }
        }
        return false;
    }

    /** A list of ids as the app sends it, [1,2], as the server keeps it, |1||2|; an empty one is null. */
    static Object pipes(String list) {
        String ids = list.replace("[", "").replace("]", "").replace(" ", "");
        return ids.isEmpty() ? JSONObject.NULL : "|" + ids.replace(",", "||") + "|";
    }

    /** Whether account is a friend of other's or follows other. */
    private static boolean tied(SylelinServer.Account account, long other) {
        return FriendsRoutes.friendships.contains(FriendsRoutes.pair(account.id, other))
                || FriendsRoutes.fans.contains(List.of(account.id, other));
    }

    private static boolean matches(SylelinServer.Account account, JSONObject post, String filter) throws Exception {
        switch (filter) {
            case "my":
                return post.getLong("owner_id") == account.id;
            case "private":
                return !post.isNull("limited_to");
            case "responded":
                return responded(account, post);
            case "mentioned":
                return mentioned(account, post);
            case "favorite":
                return favorersOf(post).contains(account.id);
            case "replurked":
                return replurkersOf(post).contains(account.id);
            default:
                return true;
        }
    }

    private static boolean responded(SylelinServer.Account account, JSONObject post) throws Exception {
        for (JSONObject response : ResponsesRoutes.kept(post)) {
            if (response.getLong("user_id") == account.id) {
                return true;
            }
        }
        return false;
    }

    private static boolean mentioned(SylelinServer.Account account, JSONObject post) throws Exception {
        return post.getLong("owner_id") != account.id
                && post.getString("content_raw").toLowerCase(Locale.ROOT).contains("@" + account.nickName.toLowerCase(Locale.ROOT));
    }

    /**
     * 2 for a muted post; else 1 while account has not read it (or its newer responses), 0 once it
     * has. A member's own post counts as read until others respond.
     */
    static int unread(SylelinServer.Account account, JSONObject post) throws Exception {
        long id = post.getLong("sylelin_id");
        if (muted.getOrDefault(account.id, Set.of()).contains(id)) {
            return 2;
        }
        Integer seen = read.getOrDefault(account.id, Map.of()).get(id);
        if (seen == null && post.getLong("owner_id") != account.id) {
            return 1;
        }
        return ResponsesRoutes.kept(post).size() > (seen == null ? 0 : seen) ? 1 : 0;
    }

    private static void markRead(SylelinServer.Account account, JSONObject post) throws Exception {
        read.computeIfAbsent(account.id, key -> new HashMap<>()).put(post.getLong("sylelin_id"), ResponsesRoutes.kept(post).size());
    }

    /** Account's unread posts of every filter, counted. */
    private static JSONObject counts(SylelinServer.Account account) throws Exception {
        JSONObject counts = new JSONObject();
        for (String filter : FILTERS) {
            int count = 0;
            for (JSONObject post : posts) {
                if (visible(account, post) && matches(account, post, filter) && unread(account, post) == 1) {
                    count++;
                }
            }
            counts.put(filter, count);
        }
        return counts;
    }

    /** Keeps account's unread posts, newest first, as its snapshot. */
    private static void snapshot(SylelinServer server, SylelinServer.Account account) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (visible(account, posts.get(i)) && unread(account, posts.get(i)) == 1) {
                ids.add(posts.get(i).getLong("sylelin_id"));
            }
        }
        snapshots.put(account.id, ids);
    }

    static Set<Long> favorersOf(JSONObject post) throws Exception {
        return favorers.computeIfAbsent(post.getLong("sylelin_id"), id -> new LinkedHashSet<>());
    }

    static Set<Long> replurkersOf(JSONObject post) throws Exception {
        return replurkers.computeIfAbsent(post.getLong("sylelin_id"), id -> new LinkedHashSet<>());
    }

    private static void user(SylelinServer server, JSONObject users, long id) throws Exception {
        SylelinServer.Account user = server.account(id);
        if (user != null) {
            users.put(String.valueOf(id), UsersRoutes.user(user));
        }
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("success_text", "ok");
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br />")
                .replaceAll("https?://[^\\s<]+", "<a href=\"$0\" class=\"ex\" rel=\"nofollow\">$0</a>");
    }

    static String date(Date date) {
        return format().format(date);
    }

    /** The server's time format, as the app reads it. */
    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
