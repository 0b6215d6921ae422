package server;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/Topic calls (see SylelinServer), from the posts that TimelineRoutes
 * keeps: the official timeline (the public posts of the service's own accounts) and the topics (a
 * topic's posts are the public posts that tag it, #name; its page is /topic/name). Whispers name no
 * author, so neither shows them.
 */
final class TopicRoutes {
    private static final Pattern HASHTAG = Pattern.compile("#([^\\s!@#$%^&()=+./,\\[{\\]};:'\"?><]+)");

    private TopicRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/Topic/getOfficialPlurks", call -> {
            call.requireAccount();
            String lang = call.param("lang");
            List<JSONObject> official = new ArrayList<>();
            for (int i = TimelineRoutes.posts.size() - 1; i >= 0; i--) {
                JSONObject post = TimelineRoutes.posts.get(i);
                SylelinServer.Account owner = server.account(post.getLong("owner_id"));
                if (owner != null && owner.official && shown(post)
                        && (lang == null || lang.equals(post.optString("lang")))) {
                    official.add(post);
                }
            }
            return page(server, call, official);
        });
        // The topic that the page url names: its dates are those of its first and latest post; a
        // topic that no post tags is not found.
        server.route("/APP/Topic/getMetaData", call -> {
            String url = call.param("url");
            String path = url == null ? "" : URI.create(url).getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            List<JSONObject> tagged = tagged(name);
            if (!path.startsWith("/topic/") || tagged.isEmpty()) {
                throw new SylelinServer.Failure(404, "Topic not found");
            }
            return new JSONObject().put("name", name).put("subject", "#" + name)
                    .put("description", tagged.size() + (tagged.size() == 1 ? " plurk" : " plurks"))
                    .put("date_from", tagged.get(tagged.size() - 1).getString("posted"))
                    .put("date_until", tagged.get(0).getString("posted"));
        });
        server.route("/APP/Topic/getPlurks", call -> page(server, call, tagged(call.params.getOrDefault("topic_name", ""))));
    }

    /** The public posts that tag the topic name, newest first. */
    private static List<JSONObject> tagged(String name) throws Exception {
        List<JSONObject> tagged = new ArrayList<>();
        for (int i = TimelineRoutes.posts.size() - 1; i >= 0; i--) {
            JSONObject post = TimelineRoutes.posts.get(i);
            for (Matcher tag = HASHTAG.matcher(post.getString("content_raw")); shown(post) && tag.find(); ) {
                if (tag.group(1).equalsIgnoreCase(name)) {
                    tagged.add(post);
                    break;
                }
            }
        }
        return tagged;
    }

    /** The topics that the public posts tag, the most tagged first (the search page's topics). */
    static List<String> topics() throws Exception {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (int i = TimelineRoutes.posts.size() - 1; i >= 0; i--) {
            List<String> names = new ArrayList<>();
            JSONObject post = TimelineRoutes.posts.get(i);
            for (Matcher tag = HASHTAG.matcher(post.getString("content_raw")); shown(post) && tag.find(); ) {
                String name = tag.group(1).toLowerCase(Locale.ROOT);
                if (!names.contains(name)) {
                    names.add(name);
                    counts.merge(name, 1, Integer::sum);
                }
            }
        }
        List<String> topics = new ArrayList<>(counts.keySet());
        topics.sort((a, b) -> counts.get(b) - counts.get(a));
        return topics;
    }

    private static boolean shown(JSONObject post) {
        return post.isNull("limited_to") && !"whispers".equals(post.optString("qualifier"));
    }

    /** The posts from the call's offset (a count of posts), up to its limit, with their owners. */
    private static JSONObject page(SylelinServer server, SylelinServer.Call call, List<JSONObject> posts) throws Exception {
        int offset = Math.min(Integer.parseInt(call.params.getOrDefault("offset", "0")), posts.size());
        int limit = Integer.parseInt(call.params.getOrDefault("limit", "30"));
        JSONArray plurks = new JSONArray();
        JSONObject users = new JSONObject();
        for (JSONObject post : posts.subList(offset, Math.min(offset + limit, posts.size()))) {
            plurks.put(new JSONObject(post.toString()).put("response_count", ResponsesRoutes.kept(post).size()));
            SylelinServer.Account owner = server.account(post.getLong("owner_id"));
            users.put(String.valueOf(owner.id), UsersRoutes.user(owner));
        }
        return new JSONObject().put("plurks", plurks).put("sylelin_users", users);
    }
}
