package server;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * The stand-in server's log-in calls (see SylelinServer): the password log-in with its two-factor
 * step (a fresh token for each), password and two-factor resets by mail, the password change, the
 * sessions of a logged-in account and the access that another app asks for (OAuth).
 */
public final class LoginRoutes {
    /** A mail the server sent: whom to, and the link in it. */
    public static final class Mail {
        public final String to;
        public final String link;

        Mail(String to, String link) {
            this.to = to;
            this.link = link;
        }
    }

    /** Another app that may ask members for access: its key, secret, name and icon. */
    public static final class App {
        public final String key;
        public final String secret;
        public final String name;
        public final String iconUrl;

        public App(String key, String secret, String name, String iconUrl) {
            this.key = key;
            this.secret = secret;
            this.name = name;
            this.iconUrl = iconUrl;
        }
    }

    /** The mails sent, oldest first. */
    public static final List<Mail> mails = new CopyOnWriteArrayList<>();
    /** The apps known to the server, by key. */
    public static final Map<String, App> apps = new ConcurrentHashMap<>();
    /** The codes of the reset links sent and not used yet: code to the account's id. */
    private static final Map<String, Long> passwordResets = new ConcurrentHashMap<>();
    private static final Map<String, Long> twoFactorResets = new ConcurrentHashMap<>();

    private LoginRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/Users/login", call -> {
            SylelinServer.Account account = find(server, call.param("nick_name"));
            if (account == null || account.password == null || !account.password.equals(call.param("password"))) {
                throw new SylelinServer.Failure(400, "Invalid login details");
            }
            if (account.twoFactorSecret != null) {
                String code = call.param("totp_code");
                if (code == null) {
                    return new JSONObject().put("require_2fa", true);
                }
                if (!validCode(account.twoFactorSecret, Integer.parseInt(code))) {
                    throw new SylelinServer.Failure(400, "Invalid two-factor authentication code");
                }
            }
            // A fresh token for each log-in; the one the device had for the account, which its app
            // drops at log-out, stops working.
            String device = String.valueOf(call.param("deviceid"));
            account.loginTokens.values().remove(device);
            String key = UUID.randomUUID().toString();
            account.loginTokens.put(key, device);
            return new JSONObject().put("token", key).put("token_secret", UUID.randomUUID().toString())
                    .put("user", ProfileRoutes.me(account));
        });
        // Either the nickname or the e-mail address names the account; the link goes to its address.
        server.route("/APP/Users/resetPassword", call -> {
            String name = call.param("nick_name") != null ? call.param("nick_name") : call.param("email");
            SylelinServer.Account account = find(server, name);
            if (account == null) {
                throw new SylelinServer.Failure(400, "User not found");
            }
            send(account, passwordResets, "https://www.sylelin.com/changePassword");
            return new JSONObject().put("success_text", "ok");
        });
        server.route("/APP/Users/changeResetPassword", call -> {
            SylelinServer.Account account = linked(server, passwordResets, call);
            passwordResets.remove(call.param("code"));
            account.password = call.param("new_password");
            return new JSONObject().put("success_text", "ok");
        });
        // Asked from the two-factor step of the log-in, with the password just given.
        server.route("/APP/Users/reset2FA", call -> {
            SylelinServer.Account account = find(server, call.param("nick_name"));
            if (account == null || !String.valueOf(account.password).equals(call.param("password"))) {
                throw new SylelinServer.Failure(400, "Invalid login details");
            }
            send(account, twoFactorResets, "https://www.sylelin.com/mail/confirm/reset2fa");
            return new JSONObject().put("success_text", "ok");
        });
        server.route("/APP/Users/confirmReset2FA", call -> {
            SylelinServer.Account account = linked(server, twoFactorResets, call);
            if (!String.valueOf(account.password).equals(call.param("password"))) {
                throw new SylelinServer.Failure(400, "Invalid password");
            }
            twoFactorResets.remove(call.param("code"));
            account.twoFactorSecret = null;
            return new JSONObject().put("success_text", "ok");
        });
        server.route("/APP/Users/updatePassword", call -> {
            SylelinServer.Account account = call.requireAccount();
            if (!String.valueOf(account.password).equals(call.param("old_password"))) {
                throw new SylelinServer.Failure(400, "Invalid old password");
            }
            account.password = call.param("new_password");
            return new JSONObject().put("success_text", "ok");
        });
        server.route("/APP/Users/currUser", call -> ProfileRoutes.me(call.requireAccount()));
        // The web pages of the server take the account's session as a cookie.
        server.route("/APP/Users/getWebSession", call -> new JSONObject().put("domain", ".social.example")
                .put("name", "session").put("path", "/").put("value", session(call.requireAccount())));
        server.route("/APP/v2/Users/getJwtSession", call -> {
            SylelinServer.Account account = call.requireAccount();
            return new JSONObject().put("token", session(account)).put("refresh_token", session(account))
                    .put("expires_at", System.currentTimeMillis() / 1000 + 3600).put("user_id", account.id);
        });
        server.route("/APP/OAuth/getAppInfo", call -> {
            App app = app(call.param("app_key"));
            return new JSONObject().put("app_name", app.name).put("icon_url", app.iconUrl);
        });
        // The app gets a token of its own that names the account, as the account's own token does.
        server.route("/APP/OAuth/grantAccess", call -> {
            SylelinServer.Account account = call.requireAccount();
            App app = app(call.param("app_key"));
            if (!app.secret.equals(call.param("app_secret"))) {
                throw new SylelinServer.Failure(400, "Invalid app secret");
            }
            String key = UUID.randomUUID().toString();
            String secret = UUID.randomUUID().toString();
            account.appTokens.put(key, secret);
            return new JSONObject().put("oauth_token", key).put("oauth_token_secret", secret);
        });
    }

    /** The account of a nickname or e-mail address, in any case. */
    private static SylelinServer.Account find(SylelinServer server, String name) {
        for (SylelinServer.Account account : server.accounts) {
            if (name != null && (name.equalsIgnoreCase(account.nickName) || name.equalsIgnoreCase(account.email))) {
                return account;
            }
        }
        return null;
    }

    private static App app(String key) throws SylelinServer.Failure {
        App app = key == null ? null : apps.get(key);
        if (app == null) {
            throw new SylelinServer.Failure(400, "Unknown app");
        }
        return app;
    }

    /** Mails the account a link to page with its id and a new code, which codes keeps until used. */
    private static void send(SylelinServer.Account account, Map<String, Long> codes, String page) {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, account.id);
        mails.add(new Mail(account.email != null ? account.email : account.nickName,
                page + "?uid=" + account.id + "&code=" + code));
    }

    /** The account whose link carries user_id and code; the caller uses the code up once it is done. */
    private static SylelinServer.Account linked(SylelinServer server, Map<String, Long> codes, SylelinServer.Call call)
            throws SylelinServer.Failure {
        Long id = codes.get(String.valueOf(call.param("code")));
        if (id == null || !String.valueOf(id).equals(call.param("user_id"))) {
            throw new SylelinServer.Failure(400, "Invalid or expired link");
        }
        return server.account(id);
    }

    /** A session value that names the account, tied to its token. */
    private static String session(SylelinServer.Account account) {
        return UUID.nameUUIDFromBytes((account.id + ":" + account.tokenKey).getBytes(StandardCharsets.UTF_8)).toString();
    }

    private static boolean validCode(String secret, int code) throws Exception {
        long now = System.currentTimeMillis();
        // The code of the 30 seconds before or after counts too, as clocks drift.
        return code == totp(secret, now) || code == totp(secret, now - 30_000) || code == totp(secret, now + 30_000);
    }

    /**
     * The six-digit time-based code (RFC 6238: HMAC-SHA1 over the 30-second step) of secret at the
     * time millis, as the member's authenticator app shows it.
     */
    public static int totp(String secret, long millis) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / 30_000).array());
        int offset = hash[hash.length - 1] & 0xf;
        return (ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff) % 1_000_000;
    }
}
