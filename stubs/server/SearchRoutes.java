package server;

import app.model5.SylelinApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's searches (see SylelinServer): kept accounts matched on their names, kept
 * posts matched on their words, and the search page's hot keywords (the hashtags of kept posts)
 * and topics, with their images (/hashtag/{name}.png, a placeholder square).
 */
final class SearchRoutes {
    /** Members per answer; the app asks for the next page from the count it has. */
    private static final int PAGE = 20;

    private SearchRoutes() {
    }

    static void install(SylelinServer server) {
        // {"users": [...]} from offset on; an empty list ends the app's paging.
        SylelinServer.Route users = call -> {
            String query = String.valueOf(call.param("query")).trim().toLowerCase(Locale.ROOT);
            int offset = Math.max(0, Integer.parseInt(call.params.getOrDefault("offset", "0")));
            JSONArray found = new JSONArray();
            int matched = 0;
            for (SylelinServer.Account account : server.accounts) {
                if (!query.isEmpty() && (contains(account.nickName, query) || contains(account.displayName, query))
                        && matched++ >= offset && found.length() < PAGE) {
                    found.put(UsersRoutes.user(account));
                }
            }
            return new JSONObject().put("users", found);
        };
        server.route("/APP/UserSearch/search", users);
        server.route("/APP/UserSearch/searchAllField", users);
        // {"plurks": [...], "users": {id: user}}: the posts the account may read that hold every word
        // of query, newest first, older than after_id, posted from the month of end_date to the month
        // of start_date ("year/month"); filter "myplurk" keeps the account's own, "image" those with
        // an image link.
        server.route("/APP/PlurkSearch/search2", call -> {
            SylelinServer.Account account = call.requireAccount();
            String[] words = String.valueOf(call.param("query")).trim().toLowerCase(Locale.ROOT).split("\\s+");
            long afterId = Long.parseLong(call.params.getOrDefault("after_id", String.valueOf(Long.MAX_VALUE)));
            Date from = month(call.param("end_date"), 0), to = month(call.param("start_date"), 1);
            String filter = call.params.getOrDefault("filter", "none");
            JSONArray plurks = new JSONArray();
            JSONObject owners = new JSONObject();
            for (int i = TimelineRoutes.posts.size() - 1; i >= 0 && plurks.length() < PAGE; i--) {
                JSONObject post = TimelineRoutes.posts.get(i);
                long owner = post.getLong("owner_id");
                String text = post.getString("content_raw").toLowerCase(Locale.ROOT);
                Date posted = FORMAT.parse(post.getString("posted"));
                boolean found = !words[0].isEmpty() && readable(post, account) && post.getLong("sylelin_id") < afterId
                        && (from == null || !posted.before(from)) && (to == null || posted.before(to))
                        && (!filter.equals("myplurk") || owner == account.id)
                        && (!filter.equals("image") || IMAGE.matcher(text).find());
                for (String word : words) {
                    found &= text.contains(word);
                }
                if (found) {
                    plurks.put(post);
                    owners.put(String.valueOf(owner), UsersRoutes.user(server.account(owner)));
                }
            }
            return new JSONObject().put("plurks", plurks).put("users", owners);
        });
        // The search page's suggestions: the hashtags of the posts everyone may read, the most used
        // first, the kept forums and the topics (TopicRoutes), the most tagged first.
        server.route("/APP/Entries/getEntries", call -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (int i = TimelineRoutes.posts.size() - 1; i >= 0; i--) {
                JSONObject post = TimelineRoutes.posts.get(i);
                for (Matcher tag = HASHTAG.matcher(post.getString("content_raw")); post.isNull("limited_to") && tag.find(); ) {
                    counts.merge(tag.group(1), 1, Integer::sum);
                }
            }
            List<String> hot = new ArrayList<>(counts.keySet());
            hot.sort((a, b) -> counts.get(b) - counts.get(a));
            // The app keeps a keyword only with its image, a link without the scheme.
            String host = SylelinApi.baseUrl.substring(SylelinApi.baseUrl.indexOf("//")) + "/hashtag/";
            JSONArray keywords = new JSONArray();
            for (String tag : hot) {
                keywords.put(new JSONObject().put("keyword", tag).put("image", host + tag + ".png"));
            }
            JSONArray forums = new JSONArray();
            for (ForumRoutes.Forum forum : ForumRoutes.forums) {
                forums.put(new JSONObject().put("url", "/f/" + forum.name).put("title", forum.title).put("entry_type", "forum"));
            }
            JSONArray topics = new JSONArray();
            for (String topic : TopicRoutes.topics()) {
                topics.put(new JSONObject().put("url", "/topic/" + topic).put("title", "#" + topic).put("entry_type", "topic")
                        .put("logo_image_url", SylelinApi.baseUrl + "/hashtag/" + topic + ".png"));
            }
            return new JSONObject().put("hotkeywords", keywords).put("forums", forums).put("topics", topics);
        });
        // The keywords' and topics' images: a placeholder square in a colour taken from the name.
        server.serve("/hashtag/", exchange -> EmoticonsRoutes.square(exchange,
                exchange.getRequestURI().getPath().replaceAll(".*/|\\.png$", "").hashCode() & 0xffffff));
    }

    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");
    private static final Pattern IMAGE = Pattern.compile("https?://\\S+\\.(jpe?g|png|gif)");
    private static final SimpleDateFormat FORMAT = format("EEE, dd MMM yyyy HH:mm:ss z");

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    /** The start of the month that "year/month" names, or of the month after it; null for none. */
    private static Date month(String yearMonth, int after) throws ParseException {
        if (yearMonth == null || yearMonth.isEmpty()) {
            return null;
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.setTime(format("yyyy/M").parse(yearMonth));
        calendar.add(Calendar.MONTH, after);
        return calendar.getTime();
    }

    /** Whether account may read post: a public post, or one that its timeline may show (TimelineRoutes.visible). */
    private static boolean readable(JSONObject post, SylelinServer.Account account) throws Exception {
        return post.isNull("limited_to") || TimelineRoutes.visible(account, post);
    }

    private static boolean contains(String name, String query) {
        return name != null && name.toLowerCase(Locale.ROOT).contains(query);
    }
}
