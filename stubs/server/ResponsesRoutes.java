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

    private ResponsesRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/Responses/responseAdd", call -> {
            SylelinServer.Account account = call.requireAccount();
            JSONObject post = TimelineRoutes.post(call);
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new SylelinServer.Failure(400, "Content is empty");
            }
            JSONObject response = new JSONObject().put("id", server.nextId())
                    .put("sylelin_id", post.getLong("sylelin_id")).put("user_id", account.id)
                    .put("qualifier", call.param("qualifier") == null ? ":" : call.param("qualifier"))
                    .put("content_raw", content).put("content", TimelineRoutes.html(content)).put("posted", TimelineRoutes.date(new Date()));
            kept(post).add(response);
            return response;
        });
        // count responses from from_response_id on; a negative count: that many before it;
        // 0: all of them.
        server.route("/APP/Responses/getById", call -> {
            List<JSONObject> list = kept(TimelineRoutes.post(call));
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
            return answer(server, list, window);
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
            return answer(server, kept(post), window);
        });
    }

    /** The responses of window with their responders (friends), and the post's counts. */
    private static JSONObject answer(SylelinServer server, List<JSONObject> all, List<JSONObject> window)
            throws JSONException {
        JSONArray responses = new JSONArray();
        JSONObject friends = new JSONObject();
        for (JSONObject response : window) {
            responses.put(response);
            SylelinServer.Account responder = server.account(response.getLong("user_id"));
            friends.put(String.valueOf(responder.id), UsersRoutes.user(responder));
        }
        return new JSONObject().put("response_count", all.size()).put("responses_seen", all.size())
                .put("responses", responses).put("friends", friends);
    }

    static List<JSONObject> kept(JSONObject post) throws JSONException {
        return responses.computeIfAbsent(post.getLong("sylelin_id"), id -> new ArrayList<>());
    }
}
