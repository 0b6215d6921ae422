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
            return new JSONObject().put("success_text", "ok").put("user", user(account));
        });
    }

    /** The account in the fields that the app's Plurker and UserObject parsers read. */
    static JSONObject user(SylelinServer.Account account) throws JSONException {
        JSONObject user = new JSONObject()
                .put("id", account.id)
                .put("nick_name", account.nickName)
                .put("display_name", account.displayName)
                .put("full_name", account.settings.get("full_name"))
                .put("email", account.email)
                .put("gender", account.gender)
                .put("about", account.settings.get("about"))
                .put("bday_privacy", account.settings.get("birthday_privacy"))
                .put("country_id", account.settings.get("country_id"))
                .put("region", account.settings.get("region"))
                .put("city", account.settings.get("city"))
                .put("relationship", account.settings.get("relationship"));
        if (account.birthday != null) {
            // date_of_birth comes as year-month-day.
            String[] date = account.birthday.split("-");
            user.put("birthday", new JSONObject().put("year", Integer.parseInt(date[0]))
                    .put("month", Integer.parseInt(date[1])).put("day", Integer.parseInt(date[2])));
        }
        return user;
    }
}
