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
 * notifications show until it is answered: accepted, the two are friends (FriendsRoutes); accepted
 * as a fan, the one who asked follows the other; denied, nothing follows.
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
        // The caller's notifications page (the server keeps none but the friend requests) and,
        // with the newest page or what came after newer_than, the caller's pending requests,
        // newest first: those to them (100) and those they sent (101). newer_than and offset are
        // posted dates.
        server.route("/APP/Alerts/getNotifications", call -> {
            long me = call.requireAccount().id;
            Date newer = call.param("newer_than") == null ? null : format().parse(call.param("newer_than"));
            JSONArray pending = new JSONArray();
            JSONObject plurkers = new JSONObject();
            for (int i = requests.size() - 1; i >= 0 && call.param("offset") == null; i--) {
                Request request = requests.get(i);
                boolean toMe = request.to == me;
                if (!toMe && request.from != me || newer != null && !request.posted.after(newer)) {
                    continue;
                }
                long other = toMe ? request.from : request.to;
                pending.put(new JSONObject().put("type", toMe ? REQUEST_FROM_OTHER : REQUEST_BY_ME)
                        .put("other_uid", other).put("posted", format().format(request.posted)));
                plurkers.put(String.valueOf(other), UsersRoutes.user(server.account(other)));
            }
            return new JSONObject().put("notifications", new JSONArray()).put("requests", pending)
                    .put("plurkers", plurkers);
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
        // The one who asked becomes the caller's fan instead of a friend.
        server.route("/APP/Alerts/addAsFan", call -> {
            SylelinServer.Account me = call.requireAccount();
            long from = Long.parseLong(call.param("user_id"));
            answer(me, from);
            FriendsRoutes.follow(server.account(from), me);
            return FriendsRoutes.ok();
        });
        server.route("/APP/Alerts/denyFriendship", call -> {
            answer(call.requireAccount(), Long.parseLong(call.param("user_id")));
            return FriendsRoutes.ok();
        });
        // Every request to the caller at once: as friends, as fans, or denied.
        server.route("/APP/Alerts/addAllAsFriends", call -> answerAll(server, call, true, false));
        server.route("/APP/Alerts/addAllAsFan", call -> answerAll(server, call, false, true));
        server.route("/APP/Alerts/denyAll", call -> answerAll(server, call, false, false));
    }

    /** Takes from's pending request to me off the list; there must be one. */
    static void answer(SylelinServer.Account me, long from) throws SylelinServer.Failure {
        if (!requests.removeIf(r -> r.from == from && r.to == me.id)) {
            throw new SylelinServer.Failure(400, "No friend request from " + from);
        }
    }

    static JSONObject answerAll(SylelinServer server, SylelinServer.Call call, boolean friends, boolean fans)
            throws Exception {
        SylelinServer.Account me = call.requireAccount();
        for (Request request : new ArrayList<>(requests)) {
            if (request.to == me.id) {
                answer(me, request.from);
                if (friends) {
                    FriendsRoutes.befriend(me, server.account(request.from));
                } else if (fans) {
                    FriendsRoutes.follow(server.account(request.from), me);
                }
            }
        }
        return FriendsRoutes.ok();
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
