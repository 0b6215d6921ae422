package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/Alerts calls and the friend request that starts them (see
 * SylelinServer): a member's becomeFriend keeps a pending request, which the other member's
 * notifications show until it is answered: accepted, the two are friends (FriendsRoutes); accepted
 * as a fan, the one who asked follows the other; denied, nothing follows. The other notifications
 * are kept by record, which the routes where a member acts on another call (a like, a response, a
 * new friend, a gift...); the newest page of them marks them read.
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

    /** The anonymous member, who names an anonymous giver. */
    static final long ANONYMOUS = 99999;
    /** The types whose title counts the other members (num_others): favored, replurked, responded and their forum kinds. */
    static final List<Integer> COUNTED = List.of(5, 6, 7, 10, 11, 12);

    /** A notification kept for a member: as the app reads it, who it names, and whether it was read. */
    public static final class Notification {
        public final long to;
        public final int type;
        public final JSONObject json;
        /** The members who did it, the newest last; a counted type names the newest and counts the others. */
        public final Set<Long> from = new LinkedHashSet<>();
        public Date posted;
        public boolean read;

        Notification(long to, int type, JSONObject json) {
            this.to = to;
            this.type = type;
            this.json = json;
        }

        /** The member it names: the newest who did it. */
        long other() {
            return new ArrayList<>(from).get(from.size() - 1);
        }
    }

    /** The notifications, oldest first. */
    public static final List<Notification> notifications = new ArrayList<>();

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
        // The caller's notifications page, newest first: limit of them, those posted before offset
        // or after newer_than (posted dates), with the members they name; and, with the newest page
        // or what came after newer_than, the caller's pending requests, newest first: those to them
        // (100) and those they sent (101). Those pages mark the caller's notifications read.
        server.route("/APP/Alerts/getNotifications", call -> {
            long me = call.requireAccount().id;
            Date newer = call.param("newer_than") == null ? null : format().parse(call.param("newer_than"));
            Date offset = call.param("offset") == null ? null : format().parse(call.param("offset"));
            int limit = Integer.parseInt(call.params.getOrDefault("limit", "20"));
            JSONArray shown = new JSONArray();
            JSONArray pending = new JSONArray();
            JSONObject plurkers = new JSONObject();
            for (int i = notifications.size() - 1; i >= 0 && shown.length() < limit; i--) {
                Notification notification = notifications.get(i);
                long other = notification.other();
                if (notification.to != me || BlocksRoutes.hidden(me, other) || newer != null && !notification.posted.after(newer)
                        || offset != null && !notification.posted.before(offset)) {
                    continue;
                }
                shown.put(new JSONObject(notification.json.toString()).put("type", notification.type).put("other_uid", other)
                        .put("posted", format().format(notification.posted)).put("num_others", notification.from.size() - 1));
                plurkers.put(String.valueOf(other), other == ANONYMOUS ? new JSONObject().put("id", ANONYMOUS)
                        .put("nick_name", "anonymous").put("display_name", "anonymous") : UsersRoutes.user(server.account(other)));
            }
            for (int i = notifications.size() - 1; i >= 0 && offset == null; i--) {
                notifications.get(i).read |= notifications.get(i).to == me;
            }
            for (int i = requests.size() - 1; i >= 0 && offset == null; i--) {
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
            return new JSONObject().put("notifications", shown).put("requests", pending)
                    .put("plurkers", plurkers);
        });
        server.route("/APP/Alerts/getUnreadCounts", call -> {
            long me = call.requireAccount().id;
            return new JSONObject().put("req", requests.stream().filter(r -> r.to == me).count())
                    .put("noti", notifications.stream().filter(n -> n.to == me && !n.read && !BlocksRoutes.hidden(me, n.other())).count());
        });
        server.route("/APP/Alerts/addAsFriend", call -> {
            SylelinServer.Account me = call.requireAccount();
            long from = Long.parseLong(call.param("user_id"));
            if (!requests.removeIf(r -> r.from == from && r.to == me.id)) {
                throw new SylelinServer.Failure(400, "No friend request from " + from);
            }
            FriendsRoutes.befriend(me, server.account(from));
            record(0, me.id, List.of(from), new JSONObject());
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
                    record(0, me.id, List.of(request.from), new JSONObject());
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

    /**
     * Keeps a notification of type (NotificationType's codes) from member from to each member of to
     * but from, with what it is about (sylelin_id, response_id, amount, note). An unread one of a
     * counted type about the same post takes from in instead, as its newest.
     */
    public static synchronized void record(int type, long from, Collection<Long> to, JSONObject about) {
        for (long member : to) {
            Notification notification = null;
            for (Notification kept : notifications) {
                if (kept.to == member && kept.type == type && !kept.read && COUNTED.contains(type)
                        && kept.json.optLong("sylelin_id") == about.optLong("sylelin_id")) {
                    notification = kept;
                }
            }
            if (member != from) {
                notifications.remove(notification);
                notification = notification == null ? new Notification(member, type, about) : notification;
                notification.from.remove(from);
                notification.from.add(from);
                notification.posted = new Date();
                notifications.add(notification);
            }
        }
    }

    /** The members that text names: by "@nick name", or by id as a list of ids is kept (|1||2|). */
    static List<Long> named(SylelinServer server, String text, boolean byNick) {
        List<Long> named = new ArrayList<>();
        for (SylelinServer.Account account : server.accounts) {
            String name = byNick ? "@" + Pattern.quote(account.nickName) + "\\b" : "\\|" + account.id + "\\|";
            if (text != null && Pattern.compile(name, Pattern.CASE_INSENSITIVE).matcher(text).find()) {
                named.add(account.id);
            }
        }
        return named;
    }

    /** The server's time format (the app's f_2.E reads it). */
    static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
