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
        // The settings that the member changes (SettingsRoutes, AccountRoutes); the update sends
        // the keywords apart by commas, the member's data carries them apart by bars.
        filter.put("anonymous", Integer.parseInt(account.settings.getOrDefault("filter_anonymous", "0")))
                .put("keywords", account.settings.getOrDefault("filter_keywords", "").replace(',', '|'));
        return UsersRoutes.user(account).put("filter", filter).put("feature", feature)
                .put("karma", Double.parseDouble(account.settings.getOrDefault("karma", "0")))
                .put("privacy", account.settings.getOrDefault("privacy", "world"))
                .put("friend_list_privacy", account.settings.getOrDefault("friend_list_privacy", "public"))
                .put("accept_private_sylelin_from", account.settings.getOrDefault("accept_private_sylelin_from", "all"))
                .put("wallet", new JSONObject().put("accept_gift", account.settings.getOrDefault("accept_gift", "always")))
                .put("creature", Integer.parseInt(account.settings.getOrDefault("creature", "0")))
                .put("creature_special", Integer.parseInt(account.settings.getOrDefault("creature_special", "1")));
    }
}
