package server;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in server's /APP/Responses calls (see SylelinServer), on the posts of TimelineRoutes. */
public final class ResponsesRoutes {
    /** Kept responses of each post, oldest first. */
    public static final Map<Long, List<JSONObject>> responses = new HashMap<>();
    /** The members who have each post's responses open now. */
    public static final Map<Long, Set<Long>> readers = new HashMap<>();
    /** The reports of abusive responses, as sent: sylelin_id, response_id, category, reason and reporter. */
    public static final List<JSONObject> reports = new ArrayList<>();

    private ResponsesRoutes() {
    }

    static void install(SylelinServer server) {
        // Only a member with a confirmed e-mail address responds to another member's post.
        server.route("/APP/Responses/responseAdd", call -> {
            SylelinServer.Account account = call.requireAccount();
            JSONObject post = TimelineRoutes.post(call);
            if (post.getLong("owner_id") != account.id && !Boolean.parseBoolean(account.settings.get("email_confirmed"))) {
                throw new SylelinServer.Failure(400, "email-not-confirmed");
            }
            return shown(server, post, keep(server, account, post, call.param("content"), call.param("qualifier")), account.id);
        });
        // count responses from from_response_id on; a negative count: that many before it;
        // 0: all of them.
        server.route("/APP/Responses/getById", call -> {
            JSONObject post = TimelineRoutes.post(call);
            List<JSONObject> list = kept(post);
            long from = Long.parseLong(call.param("from_response_id"));
            int count = Integer.parseInt(call.param("count"));
            List<JSONObject> window = new ArrayList<>();
            for (JSONObject response : list) {
                long id = response.getLong("id");
                if ((count >= 0 ? id >= from : id <= from) && !BlocksRoutes.hidden(call.account == null ? -1 : call.account.id, response.getLong("user_id"))) {
                    window.add(response);
                }
            }
            if (count > 0 && window.size() > count) {
                window = window.subList(0, count);
            } else if (count < 0 && window.size() > -count) {
                window = window.subList(window.size() + count, window.size());
            }
            return answer(server, post, window, call.requireAccount().id);
        });
        // Where the member left off: the responses from count before the first one it has not
        // read to the newest, with how many it had read.
        server.route("/APP/Responses/getAroundSeen", call -> {
            JSONObject post = TimelineRoutes.post(call);
            List<JSONObject> list = kept(post);
            int from = Math.max(0, seen(post, call.requireAccount().id) - Integer.parseInt(call.param("count")));
            List<JSONObject> window = new ArrayList<>();
            for (JSONObject response : list.subList(from, list.size())) {
                if (!BlocksRoutes.hidden(call.account.id, response.getLong("user_id"))) {
                    window.add(response);
                }
            }
            return answer(server, post, window, call.account.id);
        });
        server.route("/APP/Responses/setReadingSylelin", call -> {
            readers.computeIfAbsent(TimelineRoutes.post(call).getLong("sylelin_id"), id -> new HashSet<>()).add(call.requireAccount().id);
            return new JSONObject().put("success_text", "ok");
        });
        server.route("/APP/Responses/unsetReadingSylelin", call -> {
            readers.getOrDefault(TimelineRoutes.post(call).getLong("sylelin_id"), new HashSet<>()).remove(call.requireAccount().id);
            return new JSONObject().put("success_text", "ok");
        });
        // The screen's "owner only" view: only_owner=true keeps the post owner's responses.
        server.route("/APP/Responses/get", call -> {
            JSONObject post = TimelineRoutes.post(call);
            List<JSONObject> window = new ArrayList<>();
            for (JSONObject response : kept(post)) {
                if ((!"true".equals(call.param("only_owner")) || response.getLong("user_id") == post.getLong("owner_id"))
                        && !BlocksRoutes.hidden(call.account == null ? -1 : call.account.id, response.getLong("user_id"))) {
                    window.add(response);
                }
            }
            return answer(server, post, window, call.requireAccount().id);
        });
        // The responder edits its own response; the answer carries the new content.
        server.route("/APP/Responses/edit", call -> {
            SylelinServer.Account account = call.requireAccount();
            JSONObject post = TimelineRoutes.post(call);
            JSONObject response = response(post, call);
            String content = call.param("content");
            if (response.getLong("user_id") != account.id) {
                throw new SylelinServer.Failure(400, "Not your response");
            }
            if (content == null || content.trim().isEmpty()) {
                throw new SylelinServer.Failure(400, "Content is empty");
            }
            response.put("content_raw", content).put("content", PollsRoutes.linkPictures(TimelineRoutes.html(content))).put("last_edited", TimelineRoutes.date(new Date()));
            return shown(server, post, response, account.id);
        });
        // The responder deletes its own response, the post's owner any response to the post.
        server.route("/APP/Responses/responseDelete", call -> {
            SylelinServer.Account account = call.requireAccount();
            JSONObject post = TimelineRoutes.post(call);
            JSONObject response = response(post, call);
            if (response.getLong("user_id") != account.id && post.getLong("owner_id") != account.id) {
                throw new SylelinServer.Failure(400, "No permission to delete this response");
            }
            kept(post).remove(response);
            return new JSONObject().put("success_text", "ok");
        });
        server.route("/APP/Responses/reportAbuse", call -> {
            SylelinServer.Account account = call.requireAccount();
            JSONObject response = response(TimelineRoutes.post(call), call);
            reports.add(new JSONObject().put("sylelin_id", response.getLong("sylelin_id")).put("response_id", response.getLong("id"))
                    .put("category", call.param("category")).put("reason", call.param("reason")).put("reporter", account.id));
            return new JSONObject().put("success_text", "ok");
        });
    }

    /** Keeps responder's response to post, and returns it as kept. */
    public static JSONObject keep(SylelinServer server, SylelinServer.Account responder, JSONObject post, String content,
            String qualifier) throws Exception {
        if (content == null || content.trim().isEmpty()) {
            throw new SylelinServer.Failure(400, "Content is empty");
        }
        JSONObject response = new JSONObject().put("id", server.nextId())
                .put("sylelin_id", post.getLong("sylelin_id")).put("user_id", responder.id)
                .put("qualifier", qualifier == null ? ":" : qualifier)
                .put("content_raw", content).put("content", UserEmoticonsRoutes.emoticons(responder.id, PollsRoutes.linkPictures(TimelineRoutes.html(content)))).put("posted", TimelineRoutes.date(new Date()));
        kept(post).add(response);
        // The post's owner is told, and, on a post that everyone may read, the members it mentions.
        JSONObject about = new JSONObject().put("sylelin_id", post.getLong("sylelin_id")).put("response_id", response.getLong("id"));
        AlertsRoutes.record(7, responder.id, List.of(post.getLong("owner_id")), about);
        AlertsRoutes.record(4, shown(server, post, response, 0).getLong("user_id"),
                post.isNull("limited_to") ? AlertsRoutes.named(server, content, true) : List.of(), about);
        return response;
    }

    /** The kept response of post that the call's response_id names. */
    private static JSONObject response(JSONObject post, SylelinServer.Call call) throws Exception {
        for (JSONObject response : kept(post)) {
            if (String.valueOf(response.getLong("id")).equals(call.param("response_id"))) {
                return response;
            }
        }
        throw new SylelinServer.Failure(404, "Response not found");
    }

    /**
     * A copy of response as viewer sees it: the author of an anonymous post responds as the
     * anonymous member (99999), marked as the viewer's own when it is; a premium member may edit
     * its own responses.
     */
    private static JSONObject shown(SylelinServer server, JSONObject post, JSONObject response, long viewer) throws Exception {
        JSONObject copy = new JSONObject(response.toString());
        long responder = response.getLong("user_id");
        if (post.optBoolean("anonymous") && responder == post.getLong("owner_id")) {
            copy.put("user_id", 99999).put("my_anonymous", responder == viewer);
        }
        SylelinServer.Account account = server.account(responder);
        boolean premium = account != null && Boolean.parseBoolean(account.settings.get("premium"));
        return copy.put("editability", responder == viewer && premium ? 1 : 0);
    }

    /** How many of post's responses viewer has read (TimelineRoutes.read). */
    private static int seen(JSONObject post, long viewer) throws JSONException {
        return TimelineRoutes.read.getOrDefault(viewer, Map.of()).getOrDefault(post.getLong("sylelin_id"), 0);
    }

    /**
     * The responses of window as viewer sees them, with their responders (friends) and the post's
     * counts, responses_seen as it was before; viewer has read the responses up to the window's
     * last one now.
     */
    private static JSONObject answer(SylelinServer server, JSONObject post, List<JSONObject> window, long viewer)
            throws Exception {
        List<JSONObject> all = kept(post);
        int before = seen(post, viewer);
        JSONArray responses = new JSONArray();
        JSONObject friends = new JSONObject();
        for (JSONObject response : window) {
            JSONObject shown = shown(server, post, response, viewer);
            responses.put(shown);
            SylelinServer.Account responder = server.account(shown.getLong("user_id"));
            if (responder != null) {
                friends.put(String.valueOf(responder.id), UsersRoutes.user(responder));
            }
        }
        if (!window.isEmpty()) {
            TimelineRoutes.read.computeIfAbsent(viewer, id -> new HashMap<>())
                    .put(post.getLong("sylelin_id"), Math.max(before, all.indexOf(window.get(window.size() - 1)) + 1));
        }
        return new JSONObject().put("response_count", all.size()).put("responses_seen", before)
                .put("responses", responses).put("friends", friends);
    }

    static List<JSONObject> kept(JSONObject post) throws JSONException {
        return responses.computeIfAbsent(post.getLong("sylelin_id"), id -> new ArrayList<>());
    }
}
