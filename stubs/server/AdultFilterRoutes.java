package server;

import org.json.JSONObject;

/**
 * The stand-in server's adult-content filter (see SylelinServer): /APP/Users/update keeps the
 * filter_porn that the app sends (0 shows adult posts, 1 masks them, 2 hides them; the member's
 * data carries it, ProfileRoutes.me), and the timeline leaves out the others' adult posts while it
 * hides them.
 */
public final class AdultFilterRoutes {
    private AdultFilterRoutes() {
    }

    /** Installed after AccountRoutes, whose update it adds to. */
    static void install(SylelinServer server) {
        SylelinServer.Route update = server.routeOf("/APP/Users/update");
        server.route("/APP/Users/update", call -> {
            String filter = call.param("filter_porn");
            if (filter != null) {
                call.requireAccount().settings.put("filter_porn", String.valueOf(Integer.parseInt(filter)));
            }
            return update.answer(call);
        });
    }

    /** Whether account's timeline shows post: not when it is another's adult post and account hides those. */
    static boolean shows(SylelinServer.Account account, JSONObject post) throws Exception {
        return !post.optBoolean("porn") || post.getLong("owner_id") == account.id
                || !"2".equals(account.settings.get("filter_porn"));
    }
}
