package server;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in server's account settings calls (see SylelinServer): the update of the personal
 * page, the account's e-mail and the privacy and timeline settings.
 */
final class AccountRoutes {
    /** The fields of /APP/Users/update that Account has no member for; kept in Account.settings. */
    private static final String[] KEPT = {"full_name", "about", "birthday_privacy", "country_id", "region", "city", "relationship",
            "privacy", "friend_list_privacy", "accept_gift", "filter_porn", "filter_anonymous", "filter_keywords", "creature",
            "creature_special"};

    private AccountRoutes() {
    }

    static void install(SylelinServer server) {
        // Only the fields sent change; the answer carries the whole user as it is kept now.
        server.route("/APP/Users/update", call -> {
            SylelinServer.Account account = call.requireAccount();
            String email = call.param("email");
            if (email != null && !email.equalsIgnoreCase(String.valueOf(account.email))) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new SylelinServer.Failure(400, "Invalid e-mail address");
                }
                for (SylelinServer.Account other : server.accounts) {
                    if (other != account && email.equalsIgnoreCase(other.email)) {
                        throw new SylelinServer.Failure(400, "IDENTITY_EMAIL_ALREADY_EXIST");
                    }
                }
                // A new address is unconfirmed until its confirmation e-mail is answered.
                account.settings.put("email_confirmed", "false");
            }
            account.displayName = call.params.getOrDefault("display_name", account.displayName);
            account.email = call.params.getOrDefault("email", account.email);
            account.gender = call.params.getOrDefault("gender", account.gender);
            account.birthday = call.params.getOrDefault("date_of_birth", account.birthday);
            for (String name : KEPT) {
                if (call.param(name) != null) {
                    account.settings.put(name, call.param(name));
                }
            }
            return new JSONObject().put("success_text", "ok").put("user", ProfileRoutes.me(account));
        });
    }
}
