package server;

import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in server's account settings calls (see SylelinServer): the personal page's update. */
final class AccountRoutes {
    /** The fields of /APP/Users/update that Account has no member for; kept in Account.settings. */
    private static final String[] KEPT = {"full_name", "about", "birthday_privacy", "country_id", "region", "city", "relationship"};

    private AccountRoutes() {
    }

    static void install(SylelinServer server) {
        // Only the fields sent change; the answer carries the whole user as it is kept now.
        server.route("/APP/Users/update", call -> {
            SylelinServer.Account account = call.requireAccount();
            account.displayName = call.params.getOrDefault("display_name", account.displayName);
            account.email = call.params.getOrDefault("email", account.email);
            account.gender = call.params.getOrDefault("gender", account.gender);
            account.birthday = call.params.getOrDefault("date_of_birth", account.birthday);
            for (String name : KEPT) {
                if (call.param(name) != null) {
                    account.settings.put(name, call.param(name));
                }
            }
            return new JSONObject().put("success_text", "ok").put("user", UsersRoutes.user(account));
        });
    }
}
