package server;

import app.model5.SylelinApi;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The stand-in server's e-mail confirmation (see SylelinServer): a new sign-up is unconfirmed
 * (its setting email_confirmed is unset) until the link of a confirmation mail is followed. The
 * mails go to LoginRoutes.mails; their links lead to this server's own /mail/confirmEmail.
 */
public final class EmailRoutes {
    /** The codes of the confirmation links sent and not followed yet: code to the account's id. */
    private static final Map<String, Long> codes = new ConcurrentHashMap<>();

    private EmailRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/Users/resendConfirmationEmail", call -> {
            SylelinServer.Account account = call.requireAccount();
            if (Boolean.parseBoolean(account.settings.get("email_confirmed"))) {
                throw new SylelinServer.Failure(400, "Email is already confirmed");
            }
            send(account);
            return new JSONObject().put("success_text", "ok");
        });
        // The link of the mail, followed in a browser.
        server.route("/mail/confirmEmail", call -> {
            Long id = codes.get(String.valueOf(call.param("code")));
            if (id == null || !String.valueOf(id).equals(call.param("uid"))) {
                throw new SylelinServer.Failure(400, "Invalid or expired link");
            }
            codes.remove(call.param("code"));
            server.account(id).settings.put("email_confirmed", "true");
            return new JSONObject().put("success_text", "Your e-mail address is confirmed");
        });
    }

    /** Mails account a link that confirms its address. */
    static void send(SylelinServer.Account account) {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, account.id);
        LoginRoutes.mails.add(new LoginRoutes.Mail(account.email != null ? account.email : account.nickName,
                SylelinApi.baseUrl + "/mail/confirmEmail?uid=" + account.id + "&code=" + code));
    }
}
