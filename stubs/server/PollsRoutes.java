package server;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model5.SylelinApi;

/**
 * The stand-in server's calls for what a post is written with (see SylelinServer): the poll
 * (sylelinAdd's "poll") and the /APP/Polls calls on it, the uploaded pictures that posts link to,
 * and the members that the editor's privacy options name (/APP/Users/fetchUsers). The timeline
 * calls of TimelineRoutes are answered with each post's poll as its reader sees it.
 */
public final class PollsRoutes {
    /** One post's poll: the question as the app reads it, its owner and each voter's 1-based choices. */
    public static final class Poll {
        public final JSONObject question;
        public final long owner;
        public final Map<Long, List<Integer>> votes = new LinkedHashMap<>();

        Poll(JSONObject question, long owner) {
            this.question = question;
            this.owner = owner;
        }
    }

    /** The polls by post id. */
    public static final Map<Long, Poll> polls = new HashMap<>();
    /** Uploaded pictures by their path on this server. */
    public static final Map<String, byte[]> pictures = new HashMap<>();

    private PollsRoutes() {
    }

    static void install(SylelinServer server) {
        SylelinServer.Route add = server.routeOf("/APP/Timeline/sylelinAdd");
        server.route("/APP/Timeline/sylelinAdd", call -> {
            JSONObject question = question(call.params);
            JSONObject answer = (JSONObject) add.answer(call);
            // The kept post, not only the answer (a copy of it), links the pictures, so later calls answer them too.
            JSONObject kept = attach(TimelineRoutes.find(answer.getLong("sylelin_id")), question);
            return withPoll(answer.put("content", kept.getString("content")), call.account);
        });
        SylelinServer.Route plurks = server.routeOf("/APP/Timeline/getPlurks");
        server.route("/APP/Timeline/getPlurks", call -> {
            JSONObject answer = (JSONObject) plurks.answer(call);
            JSONArray list = answer.getJSONArray("plurks");
            for (int i = 0; i < list.length(); i++) {
                withPoll(list.getJSONObject(i), call.account);
            }
            return answer;
        });
        SylelinServer.Route one = server.routeOf("/APP/Timeline/getSylelin");
        server.route("/APP/Timeline/getSylelin", call -> {
            JSONObject answer = (JSONObject) one.answer(call);
            withPoll(answer.getJSONObject("sylelin"), call.account);
            return answer;
        });
        // options: the 1-based choices as a JSON array; an empty one withdraws the vote.
        server.route("/APP/Polls/vote", call -> {
            SylelinServer.Account account = call.requireAccount();
            Poll poll = poll(call);
            if (!open(poll)) {
                throw new SylelinServer.Failure(400, "The poll is closed");
            }
            JSONArray options = new JSONArray(call.params.getOrDefault("options", "[]"));
            if (options.length() > 1 && !poll.question.getBoolean("is_multi_option")) {
                throw new SylelinServer.Failure(400, "Only one option can be chosen");
            }
            List<Integer> choices = new ArrayList<>();
            for (int i = 0; i < options.length(); i++) {
                int choice = options.getInt(i);
                if (choice < 1 || choice > poll.question.getJSONArray("options").length()) {
                    throw new SylelinServer.Failure(400, "No option " + choice);
                }
                if (!choices.contains(choice)) {
                    choices.add(choice);
                }
            }
            poll.votes.remove(account.id);
            if (!choices.isEmpty()) {
                poll.votes.put(account.id, choices);
            }
            return new JSONObject().put("response", response(server, poll, account));
        });
        server.route("/APP/Polls/close", call -> {
            SylelinServer.Account account = call.requireAccount();
            Poll poll = poll(call);
            if (poll.owner != account.id) {
                throw new SylelinServer.Failure(400, "Only the poll's owner can close it");
            }
            // Closing ends the poll now.
            poll.question.put("is_open", false).put("end_time", Math.min(poll.question.getLong("end_time"), System.currentTimeMillis() / 1000));
            AlertsRoutes.record(8, account.id, poll.votes.keySet(), new JSONObject().put("sylelin_id", TimelineRoutes.post(call).getLong("sylelin_id")));
            return new JSONObject().put("question", shown(poll)).put("response", response(server, poll, account));
        });
        server.route("/APP/Polls/getResponses", call -> {
            Poll poll = poll(call);
            if (poll.question.getBoolean("is_secret")) {
                throw new SylelinServer.Failure(400, "The votes of this poll are secret");
            }
            return new JSONObject().put("response", response(server, poll, call.requireAccount()));
        });
        // ids: a JSON array; ids of no member are left out.
        server.route("/APP/Users/fetchUsers", call -> {
            JSONObject users = new JSONObject();
            JSONArray ids = new JSONArray(call.params.getOrDefault("ids", "[]"));
            for (int i = 0; i < ids.length(); i++) {
                SylelinServer.Account member = server.account(ids.getLong(i));
                if (member != null) {
                    users.put(String.valueOf(member.id), UsersRoutes.user(member));
                }
            }
            return new JSONObject().put("users", users);
        });
        server.route("/APP/Timeline/uploadPicture", call -> {
            call.requireAccount();
            byte[] picture = call.files.get("image");
            if (picture == null || picture.length == 0) {
                throw new SylelinServer.Failure(400, "No picture");
            }
            String path = "/pictures/" + server.nextId() + "/full." + type(picture);
            pictures.put(path, picture);
            pictures.put(path.replace("/full.", "/thumb."), picture);
            return new JSONObject().put("full", SylelinApi.baseUrl + path)
                    .put("thumbnail", SylelinApi.baseUrl + path.replace("/full.", "/thumb."));
        });
        for (String size : new String[] {"full", "thumb"}) {
            for (String type : new String[] {"png", "gif", "jpg"}) {
                server.route("/pictures/*/" + size + "." + type, call -> {
                    byte[] picture = pictures.get(call.path);
                    if (picture == null) {
                        throw new SylelinServer.Failure(404, "No picture " + call.path);
                    }
                    return picture;
                });
            }
        }
    }

    /** Keeps a post of owner's with the poll of a sylelinAdd's parameters, as the call does. */
    public static JSONObject keep(SylelinServer server, SylelinServer.Account owner, Map<String, String> params)
            throws Exception {
        JSONObject question = question(params);
        return attach(TimelineRoutes.keep(server, owner, params), question);
    }

    /** Links the kept post's pictures and keeps its poll. */
    private static JSONObject attach(JSONObject post, JSONObject question) throws Exception {
        post.put("content", linkPictures(post.getString("content")));
        if (question != null) {
            polls.put(post.getLong("sylelin_id"), new Poll(question, post.getLong("owner_id")));
        }
        return post;
    }

    /**
     * The question of a sylelinAdd's poll (PollData.toJson), as the app reads one, or null without
     * a poll; a poll it can't hold fails.
     */
    private static JSONObject question(Map<String, String> params) throws Exception {
        if (params.get("poll") == null) {
            return null;
        }
        JSONObject poll = new JSONObject(params.get("poll"));
        JSONArray options = poll.optJSONArray("options");
        long end = poll.optLong("end_time");
        if (poll.optString("description").isEmpty() || options == null || options.length() < 2 || options.length() > 5
                || end * 1000 <= System.currentTimeMillis()) {
            throw new SylelinServer.Failure(400, "Invalid poll");
        }
        return new JSONObject().put("description", poll.getString("description")).put("options", options)
                .put("is_secret", poll.optBoolean("anonymous")).put("is_multi_option", poll.optBoolean("multi_choice"))
                .put("is_open", true).put("start_time", System.currentTimeMillis() / 1000).put("end_time", end);
    }

    private static Poll poll(SylelinServer.Call call) throws Exception {
        Poll poll = polls.get(TimelineRoutes.post(call).getLong("sylelin_id"));
        if (poll == null) {
            throw new SylelinServer.Failure(404, "The plurk has no poll");
        }
        return poll;
    }

    /** Open until it is closed or its end time passes. */
    private static boolean open(Poll poll) throws Exception {
        return poll.question.getBoolean("is_open") && poll.question.getLong("end_time") * 1000 > System.currentTimeMillis();
    }

    private static JSONObject shown(Poll poll) throws Exception {
        return new JSONObject(poll.question.toString()).put("is_open", open(poll));
    }

    /** Adds the post's poll, if it has one, with the votes as reader sees them. */
    private static JSONObject withPoll(JSONObject post, SylelinServer.Account reader) throws Exception {
        Poll poll = polls.get(post.getLong("sylelin_id"));
        if (poll != null) {
            post.put("poll", new JSONObject().put("question", shown(poll)).put("response", response(null, poll, reader)));
        }
        return post;
    }

    /**
     * The votes as PollResponse reads them: the count of each option, the reader's own choices and
     * the number of voters; with a server, also who chose what and their profiles, unless the votes are secret.
     */
    private static JSONObject response(SylelinServer server, Poll poll, SylelinServer.Account reader) throws Exception {
        int[] counts = new int[poll.question.getJSONArray("options").length()];
        JSONObject responses = new JSONObject();
        JSONArray participants = new JSONArray();
        for (Map.Entry<Long, List<Integer>> vote : poll.votes.entrySet()) {
            for (int choice : vote.getValue()) {
                counts[choice - 1]++;
                responses.append(String.valueOf(choice), vote.getKey());
            }
            SylelinServer.Account voter = server == null ? null : server.account(vote.getKey());
            if (voter != null) {
                participants.put(UsersRoutes.user(voter).put("user_id", voter.id));
            }
        }
        JSONObject response = new JSONObject().put("response_stats", new JSONArray(counts))
                .put("my_response", new JSONArray(reader == null ? List.of() : poll.votes.getOrDefault(reader.id, List.of())))
                .put("response_count", poll.votes.size());
        if (server != null && !poll.question.getBoolean("is_secret")) {
            response.put("responses", responses).put("participants", participants);
        }
        return response;
    }

    /** Links each picture of this server in a post's HTML as the app shows a photo: a link to it around its thumbnail. */
    static String linkPictures(String html) {
        for (String path : pictures.keySet()) {
            String full = SylelinApi.baseUrl + path;
            if (path.contains("/full.") && html.contains(full)) {
                String picture = "<a href=\"" + full + "\" class=\"ex_link pictureservices\"><img src=\""
                        + SylelinApi.baseUrl + path.replace("/full.", "/thumb.") + "\"></a>";
                // The link that TimelineRoutes.html made of the address, or the bare address.
                String link = "<a href=\"" + full + "\" class=\"ex\" rel=\"nofollow\">" + full + "</a>";
                html = html.contains(link) ? html.replace(link, picture) : html.replace(full, picture);
            }
        }
        return html;
    }

    private static String type(byte[] picture) {
        if (picture.length > 3 && picture[1] == 'P' && picture[2] == 'N' && picture[3] == 'G') {
            return "png";
        }
        return picture.length > 3 && picture[0] == 'G' && picture[1] == 'I' && picture[2] == 'F' ? "gif" : "jpg";
    }
}
