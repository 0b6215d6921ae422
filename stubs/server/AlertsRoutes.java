package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/Alerts calls and the friend request that starts them (see
 * SylelinServer): a member's becomeFriend keeps a pending request, which the other member's
 * notifications show until it is accepted; then the two are friends (FriendsRoutes).
 */
public final class AlertsRoutes {
    /** The notification type codes of the app (NotificationType). */
    static final int REQUEST_FROM_OTHER = 100;
    static final int REQUEST_BY_ME = 101;

    /** A friend request not answered yet. */
    public static final class Request {
        public final long from;
        public final long to;
        public final Date posted = new Date();

        Request(long from, long to) {
            this.from = from;
            this.to = to;
        }
    }

    /** Pending friend requests, oldest first. */
    public static final List<Request> requests = new ArrayList<>();

    private AlertsRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/FriendsFans/becomeFriend", call -> {
            SylelinServer.Account other = server.account(Long.parseLong(call.param("friend_id")));
            if (other == null) {
                throw new SylelinServer.Failure(400, "User not found");
            }
            request(call.requireAccount(), other);
            return FriendsRoutes.ok();
        });
        // The caller's requests, newest first: those to them (100) and those they sent (101).
        // newer_than and offset are posted dates: what came after one, the page before the other.
        server.route("/APP/Alerts/getNotifications", call -> {
            long me = call.requireAccount().id;
            int limit = call.param("limit") == null ? 20 : Integer.parseInt(call.param("limit"));
            Date newer = call.param("newer_than") == null ? null : format().parse(call.param("newer_than"));
            Date older = call.param("offset") == null ? null : format().parse(call.param("offset"));
            JSONArray notifications = new JSONArray();
            JSONObject plurkers = new JSONObject();
            for (int i = requests.size() - 1; i >= 0 && notifications.length() < limit; i--) {
                Request request = requests.get(i);
                boolean toMe = request.to == me;
                if (!toMe && request.from != me || newer != null && !request.posted.after(newer)
                        || older != null && !request.posted.before(older)) {
                    continue;
                }
                long other = toMe ? request.from : request.to;
                notifications.put(new JSONObject().put("type", toMe ? REQUEST_FROM_OTHER : REQUEST_BY_ME)
                        .put("other_uid", other).put("posted", format().format(request.posted)));
                plurkers.put(String.valueOf(other), UsersRoutes.user(server.account(other)));
            }
            return new JSONObject().put("notifications", notifications).put("plurkers", plurkers);
        });
        server.route("/APP/Alerts/getUnreadCounts", call -> {
            long me = call.requireAccount().id;
            return new JSONObject().put("req", requests.stream().filter(r -> r.to == me).count()).put("noti", 0);
        });
        server.route("/APP/Alerts/addAsFriend", call -> {
            SylelinServer.Account me = call.requireAccount();
            long from = Long.parseLong(call.param("user_id"));
            if (!requests.removeIf(r -> r.from == from && r.to == me.id)) {
                throw new SylelinServer.Failure(400, "No friend request from " + from);
            }
            FriendsRoutes.befriend(me, server.account(from));
            return FriendsRoutes.ok();
        });
    }

    /** Keeps from's friend request to to, unless one is pending or they are friends. */
    public static synchronized void request(SylelinServer.Account from, SylelinServer.Account to) {
        boolean pending = requests.stream().anyMatch(r -> r.from == from.id && r.to == to.id);
        if (!pending && !FriendsRoutes.friendships.contains(FriendsRoutes.pair(from.id, to.id))) {
            requests.add(new Request(from.id, to.id));
        }
    }

    /** The server's time format (the app's f_2.E reads it). */
    static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
