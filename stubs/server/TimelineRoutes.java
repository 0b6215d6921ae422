package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in server's /APP/Timeline calls (see SylelinServer). */
public final class TimelineRoutes {
    /** The posts in the order they were added, each as the server answers it. */
    public static final List<JSONObject> posts = new ArrayList<>();

    private TimelineRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/Timeline/sylelinAdd", call -> seen(keep(server, call.requireAccount(), call.params), call.account.id));
        // One post with its response count (the responses screen).
        server.route("/APP/Timeline/getSylelin", call -> {
            JSONObject post = post(call);
            return new JSONObject().put("sylelin", new JSONObject(post.toString())
                    .put("response_count", ResponsesRoutes.kept(post).size()))
                    .put("user", UsersRoutes.user(server.account(post.getLong("owner_id"))));
        });
        // The timeline of the call's account, newest first: its own posts and those limited to it.
        server.route("/APP/Timeline/getPlurks", call -> {
            SylelinServer.Account account = call.requireAccount();
            String filter = call.params.getOrDefault("filter", "");
            Date offset = call.param("offset") == null ? null : format().parse(call.param("offset"));
            int limit = Integer.parseInt(call.params.getOrDefault("limit", "20"));
            JSONArray plurks = new JSONArray();
            JSONObject users = new JSONObject();
            for (int i = posts.size() - 1; i >= 0 && plurks.length() < limit; i--) {
                JSONObject post = posts.get(i);
                long owner = post.getLong("owner_id");
                boolean own = owner == account.id;
                boolean toAccount = post.optString("limited_to").contains("|" + account.id + "|");
                boolean shown = filter.isEmpty() ? own || toAccount
                        : filter.equals("my") ? own : filter.equals("private") && toAccount;
                if (!shown || BlocksRoutes.hidden(account.id, owner) || offset != null && !format().parse(post.getString("posted")).before(offset)) {
                    continue;
                }
                plurks.put(seen(post, account.id).put("is_unread", own ? 0 : 1));
                SylelinServer.Account user = server.account(seen(post, account.id).getLong("owner_id"));
                if (user != null) {
                    users.put(String.valueOf(owner), UsersRoutes.user(user));
                }
            }
            return new JSONObject()
                    .put("plurks", plurks)
                    .put("sylelin_users", users)
                    .put("unread_count", new JSONObject().put("all", 0).put("my", 0).put("private", 0)
                            .put("responded", 0).put("mentioned", 0).put("favorite", 0).put("replurked", 0));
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
                .put("content", html(content))
                .put("posted", date(new Date()))
                .put("no_comments", Integer.parseInt(params.getOrDefault("no_comments", "0")))
                .put("porn", "1".equals(params.get("porn")))
                .put("limited_to", limitedTo == null ? JSONObject.NULL : limitedTo.replace("[", "|").replace("]", "|").replace(",", "||"))
                .put("response_count", 0)
                .put("responses_seen", 0)
                .put("is_unread", 0)
                // A whisper that the member published to the anonymous timeline (StatsRoutes).
                .put("anonymous", "whispers".equals(params.get("qualifier")) && "1".equals(params.get("publish_to_anonymous")));
        posts.add(post);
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
