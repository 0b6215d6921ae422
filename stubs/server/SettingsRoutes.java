package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's settings calls (see SylelinServer): the profile picture and name colour,
 * the karma statistics, who may send private posts, the e-mail notifications, the confirmation e-mail
 * and the announcements. What they change is kept in Account.settings and answered by ProfileRoutes.me.
 */
public final class SettingsRoutes {
    /** The name colours a member may take, by the names the app sends, as the hex the users carry. */
    private static final Map<String, String> COLORS = Map.of("default", "000000", "red", "e41227", "green", "0a9c17",
            "blue", "2264d6", "pink", "ffa49a", "gold", "e8af37", "lightblue", "63c6d3", "lightgreen", "86ca6f",
            "orange", "ff9a65", "purple", "ba8fbe");
    private static final List<String> SCOPES = List.of("all", "friends", "none");
    private static final List<String> MAILS = List.of("new_fan", "new_friend", "private_message", "mentioned", "digest");

    /** The uploaded pictures, by account id: the latest is the avatar. */
    public static final Map<Long, List<byte[]>> pictures = new ConcurrentHashMap<>();
    /** The announcements published (lang, title and the rest, as the app reads them), newest last. */
    public static final List<JSONObject> announcements = new CopyOnWriteArrayList<>();
    /** The karma of each day that a member's statistics were asked for, by account id. */
    private static final Map<Long, TreeMap<Long, String>> karmaDays = new ConcurrentHashMap<>();

    private SettingsRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/Users/updatePicture", call -> {
            SylelinServer.Account account = call.requireAccount();
            byte[] picture = call.files.get("profile_image");
            if (picture == null || picture.length == 0) {
                throw new SylelinServer.Failure(400, "No picture");
            }
            pictures.computeIfAbsent(account.id, id -> new CopyOnWriteArrayList<>()).add(picture);
            // Each new picture gets the next number, so its address differs from the last one's.
            account.settings.put("avatar", String.valueOf(pictures.get(account.id).size()));
            return ProfileRoutes.me(account);
        });
        server.route("/APP/Users/setNameColor", call -> {
            SylelinServer.Account account = call.requireAccount();
            String color = COLORS.get(String.valueOf(call.param("color")));
            if (color == null) {
                throw new SylelinServer.Failure(400, "Invalid color");
            }
            account.settings.put("name_color", color);
            return new JSONObject().put("success_text", "ok");
        });
        server.route("/APP/Users/getKarmaStats", call -> {
            SylelinServer.Account account = call.requireAccount();
            String karma = account.settings.getOrDefault("karma", "0");
            TreeMap<Long, String> days = karmaDays.computeIfAbsent(account.id, id -> new TreeMap<>());
            days.put(System.currentTimeMillis() / 86400000L * 86400L, karma);
            JSONArray trend = new JSONArray();
            days.forEach((day, value) -> trend.put(day + "-" + value));
            return new JSONObject().put("current_karma", karma).put("karma_trend", trend);
        });
        server.route("/APP/Users/setPrivateSylelinAcceptence", call -> {
            SylelinServer.Account account = call.requireAccount();
            String scope = call.param("scope");
            if (!SCOPES.contains(scope)) {
                throw new SylelinServer.Failure(400, "Invalid scope");
            }
            account.settings.put("accept_private_sylelin_from", scope);
            return new JSONObject().put("success_text", "ok").put("scope", scope);
        });
        server.route("/APP/Users/getMailNotifications", call -> mails(call.requireAccount()));
        server.route("/APP/Users/setMailNotifications", call -> {
            SylelinServer.Account account = call.requireAccount();
            String accepts = call.params.getOrDefault("accepts", "");
            List<String> kept = new ArrayList<>();
            for (String type : accepts.isEmpty() ? new String[0] : accepts.split(",")) {
                if (!MAILS.contains(type)) {
                    throw new SylelinServer.Failure(400, "Invalid notification " + type);
                }
                kept.add(type);
            }
            account.settings.put("mail_notifications", String.join(",", kept));
            return mails(account);
        });
        server.route("/APP/Alerts/getAnnouncement", call -> {
            // In the member's language where one is published in it, else in English.
            String lang = call.params.getOrDefault("language", "en");
            JSONArray answer = new JSONArray();
            Date now = new Date();
            for (JSONObject announcement : announcements) {
                Date expires = announcement.isNull("time_expire") ? null : httpDate().parse(announcement.getString("time_expire"));
                if (announcement.getString("lang").equals(lang) && (expires == null || expires.after(now))) {
                    answer.put(announcement);
                }
            }
            return answer;
        });
    }

    /** Publishes an announcement in lang, as the site's editors do, and returns it. */
    public static JSONObject announce(String lang, String title, String url, Date expires) throws Exception {
        JSONObject announcement = new JSONObject().put("id", announcements.size() + 1).put("lang", lang)
                .put("title", title).put("url", url).put("sylelin_id", JSONObject.NULL)
                .put("time_publish", httpDate().format(new Date()))
                .put("time_expire", expires == null ? JSONObject.NULL : httpDate().format(expires));
        announcements.add(announcement);
        return announcement;
    }

    private static JSONObject mails(SylelinServer.Account account) throws Exception {
        // A new member gets every notification by e-mail until they change it.
        String kept = account.settings.getOrDefault("mail_notifications", String.join(",", MAILS));
        JSONArray accepts = new JSONArray();
        for (String type : kept.isEmpty() ? new String[0] : kept.split(",")) {
            accepts.put(type);
        }
        return new JSONObject().put("success_text", "ok").put("accepts", accepts);
    }

    private static SimpleDateFormat httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
