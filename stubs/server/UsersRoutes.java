package server;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in server's /APP/Users calls (see SylelinServer). */
final class UsersRoutes {
    private UsersRoutes() {
    }

    static void install(SylelinServer server) {
        // The e-mail check judges whether mail can reach the address; a taken address is refused
        // by the registration itself (the app's statuses have no "taken").
        server.route("/APP/v2/account/validation/email", call -> new JSONObject().put("status", "valid"));
        server.route("/APP/v2/account/validation/nickname", call -> {
            String nickname = call.param("nickname");
            JSONObject answer = new JSONObject().put("nickname_status", taken(server, nickname, null) ? "exist" : "valid");
            JSONArray suggestions = new JSONArray();
            for (int n = 1; taken(server, nickname, null) && suggestions.length() < 3; n++) {
                if (!taken(server, nickname + n, null)) {
                    suggestions.put(nickname + n);
                }
            }
            return answer.put("nickname_suggestions", suggestions);
        });
        server.route("/APP/Users/register", call -> {
            if (taken(server, call.param("nick_name"), null)) {
                throw new SylelinServer.Failure(400, "IDENTITY_NICKNAME_ALREADY_EXIST");
            }
            if (taken(server, null, call.param("email"))) {
                throw new SylelinServer.Failure(400, "IDENTITY_EMAIL_ALREADY_EXIST");
            }
            SylelinServer.Account account = new SylelinServer.Account();
            account.id = server.nextId();
            account.nickName = call.param("nick_name");
            account.displayName = account.nickName;
            account.email = call.param("email");
            account.password = call.param("password");
            account.birthday = call.param("date_of_birth");
            account.tokenKey = UUID.randomUUID().toString();
            account.tokenSecret = UUID.randomUUID().toString();
            // A new sign-up is unconfirmed until the link of its confirmation mail is followed.
            account.settings.put("email_confirmed", "false");
            server.accounts.add(account);
            EmailRoutes.send(account);
            return new JSONObject().put("token", account.tokenKey).put("token_secret", account.tokenSecret)
                    .put("user", user(account));
        });
    }

    private static boolean taken(SylelinServer server, String nickname, String email) {
        for (SylelinServer.Account account : server.accounts) {
            if (account.nickName.equalsIgnoreCase(String.valueOf(nickname))
                    || account.email != null && account.email.equalsIgnoreCase(String.valueOf(email))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A member as the app's parsers read one (UserDto after login, UserObject, Plurker): in a
     * login's "user", /APP/Users/me and the users of post and friend lists.
     */
    static JSONObject user(SylelinServer.Account account) throws JSONException {
        JSONObject user = new JSONObject()
                .put("id", account.id)
                .put("nick_name", account.nickName)
                .put("display_name", account.displayName == null ? account.nickName : account.displayName)
                .put("email", account.email == null ? "" : account.email)
                // Left out unless the account says, as the other settings below.
                .put("email_confirmed", account.settings.containsKey("email_confirmed")
                        ? Boolean.valueOf(account.settings.get("email_confirmed")) : null)
                .put("avatar", Integer.parseInt(account.settings.getOrDefault("avatar", "-1")))
                .put("name_color", account.settings.getOrDefault("name_color", "000000"))
                .put("date_of_birth", account.birthday)
                .put("full_name", account.settings.get("full_name"))
                .put("gender", account.gender)
                .put("about", account.settings.get("about"))
                .put("bday_privacy", account.settings.get("birthday_privacy"))
                .put("country_id", account.settings.get("country_id"))
                .put("region", account.settings.get("region"))
                .put("city", account.settings.get("city"))
                .put("relationship", account.settings.get("relationship"))
                .put("show_reaction", !"false".equals(account.settings.get("show_reaction")))
                // Premium is bought; the server keeps it unpaid unless the account says otherwise.
                .put("premium", Boolean.parseBoolean(account.settings.get("premium")));
        DeviceRoutes.putPhone(user, account);
        // The sign-up sends the birthday as year-month-day.
        String[] date = String.valueOf(account.birthday).split("-");
        if (date.length == 3) {
            user.put("birthday", new JSONObject().put("year", Integer.parseInt(date[0]))
                    .put("month", Integer.parseInt(date[1])).put("day", Integer.parseInt(date[2])));
        }
        // A premium member may turn the ads off (AdSetting); the others see them.
        user.put("show_ads", !(Boolean.parseBoolean(account.settings.get("premium")) && "false".equals(account.settings.get("show_ads"))));
        return user;
    }
}
