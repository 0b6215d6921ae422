package server;

import org.json.JSONObject;

/** The stand-in server's calls for the logged-in member's own data (see SylelinServer). */
public final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/Users/me", call -> PremiumRoutes.withWallet(call.requireAccount(), me(call.requireAccount())));
    }

    /** The member as /APP/Users/me answers it (and a login's "user"): UserObject and Plurker read it. */
    public static JSONObject me(SylelinServer.Account account) throws Exception {
        JSONObject filter = new JSONObject();
        String porn = account.settings.get("filter_porn");
        if (porn != null) {
            filter.put("porn", Integer.parseInt(porn));
        }
        // Anonymous posting is offered to the members who may post to the anonymous timeline.
        JSONObject feature = new JSONObject().put("anonymous_sylelin", !"not_eligible".equals(account.anonymousPermission));
        return UsersRoutes.user(account).put("filter", filter).put("feature", feature);
    }
}
