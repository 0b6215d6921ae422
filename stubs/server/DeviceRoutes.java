package server;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in server's calls about the member's phone number, the contact-us messages, the
 * device's push registration and the app's newest release (see SylelinServer). A text message with
 * a verification code is a device's job: the server keeps the ones it would have sent in texts.
 */
public final class DeviceRoutes {
    /** A text message the server would have sent: the number (with its calling code) and the code. */
    public static final class Text {
        public final String to;
        public final String code;

        Text(String to, String code) {
            this.to = to;
            this.code = code;
        }
    }

    /** The calling codes of the regions whose numbers the server takes. */
    private static final Map<String, Integer> CALLING_CODES = Map.of("US", 1, "JP", 81, "TW", 886, "HK", 852, "ID", 62, "MY", 60);
    private static final String DEFAULT_REGION = "US";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The verification texts sent, oldest first. */
    public static final List<Text> texts = new CopyOnWriteArrayList<>();
    /** The contact-us messages received (the request's fields and the sender's "user_id"), oldest first. */
    public static final List<JSONObject> feedback = new CopyOnWriteArrayList<>();
    /** The devices registered for push, by registration id: "user_id", "android_uuid", "client_version", "status". */
    public static final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
    /** The releases of the app ("build", "version", "force_upgrade", ...); the newest build is the latest. */
    public static final List<JSONObject> releases = new CopyOnWriteArrayList<>();
    /** The code sent last to each account's number and not used yet, by account id. */
    private static final Map<Long, String> codes = new ConcurrentHashMap<>();

    private DeviceRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/data/supported-calling-codes", call -> new JSONObject().put("calling_codes", new JSONObject(CALLING_CODES))
                .put("default", new JSONObject().put("region_code", DEFAULT_REGION).put("country_code", CALLING_CODES.get(DEFAULT_REGION))));
        server.route("/APP/Users/getPhoneNumber", call -> {
            SylelinServer.Account account = call.requireAccount();
            JSONObject phone = phone(account);
            return phone == null ? new JSONObject() : phone.put("phone_verified", verified(account) ? 1 : 0);
        });
        // A wrong number, code or state is answered as {"error": code}, the codes the app's screens tell apart.
        server.route("/APP/Users/setPhoneNumber", call -> {
            SylelinServer.Account account = call.requireAccount();
            String region = String.valueOf(call.param("region_code"));
            String national = String.valueOf(call.param("phone_number")).replaceAll("[ -]", "");
            if (!CALLING_CODES.containsKey(region) || !national.matches("\\d{6,14}")) {
                return error("invalid_phone_number");
            }
            account.settings.put("phone_region", region);
            account.settings.put("phone_national", national.replaceFirst("^0", ""));
            account.settings.put("phone_verified", "0");
            sendCode(account);
            return new JSONObject().put("entry", phone(account));
        });
        server.route("/APP/Users/resendPhoneVerificationNumber", call -> {
            SylelinServer.Account account = call.requireAccount();
            if (phone(account) == null) {
                return error("invalid_phone_number");
            }
            if (verified(account)) {
                return error("phone_already_verified");
            }
            sendCode(account);
            return new JSONObject().put("entry", phone(account));
        });
        server.route("/APP/Users/verifyPhoneNumber", call -> {
            SylelinServer.Account account = call.requireAccount();
            String code = codes.get(account.id);
            if (phone(account) == null || code == null || !code.equals(call.param("verify_code"))) {
                return error("invalid_verify_code");
            }
            codes.remove(account.id);
            account.settings.put("phone_verified", "1");
            return new JSONObject().put("entry", phone(account));
        });
        server.route("/APP/Users/sendFeedback", call -> {
            if (call.param("content") == null || call.param("content").trim().isEmpty()) {
                throw new SylelinServer.Failure(400, "Empty content");
            }
            JSONObject message = new JSONObject(call.params);
            feedback.add(call.account == null ? message : message.put("user_id", call.account.id));
            return new JSONObject().put("success_text", "ok");
        });
        server.route("/APP/Users/registerGCMRegistrationID", call -> {
            SylelinServer.Account account = call.requireAccount();
            if (call.param("reg_id") == null || call.param("reg_id").isEmpty()) {
                throw new SylelinServer.Failure(400, "No registration id");
            }
            devices.put(call.param("reg_id"), new JSONObject().put("user_id", account.id)
                    .put("android_uuid", call.param("android_uuid")).put("client_version", call.param("client_version"))
                    .put("status", call.param("status")));
            return new JSONObject().put("success_text", "ok");
        });
        // The device drops its own registration: the registration id and the device's id name it.
        server.route("/APP/Users/unregisterGCMRegistrationID", call -> {
            JSONObject device = devices.get(String.valueOf(call.param("reg_id")));
            if (device == null || !device.optString("android_uuid").equals(call.param("android_uuid"))) {
                throw new SylelinServer.Failure(400, "Unknown registration");
            }
            devices.remove(call.param("reg_id"));
            // The device drops it as its last account logs out: the log-in tokens it was given stop working.
            for (SylelinServer.Account account : server.accounts) {
                account.loginTokens.values().remove(call.param("android_uuid"));
            }
            return new JSONObject().put("success_text", "ok");
        });
        server.route("/APP/getLatestVersion", call -> {
            JSONObject latest = new JSONObject();
            for (JSONObject release : releases) {
                if (release.optInt("build") > latest.optInt("build")) {
                    latest = release;
                }
            }
            return latest;
        });
    }

    /** The account's number as the phone calls answer it, or null while it has none. */
    private static JSONObject phone(SylelinServer.Account account) throws JSONException {
        String region = account.settings.get("phone_region");
        if (region == null) {
            return null;
        }
        String national = account.settings.get("phone_national");
        return new JSONObject().put("region_code", region).put("country_code", CALLING_CODES.get(region))
                .put("national", national).put("number", "+" + CALLING_CODES.get(region) + national);
    }

    private static boolean verified(SylelinServer.Account account) {
        return "1".equals(account.settings.get("phone_verified"));
    }

    /** A new six-digit code for the account's number, "sent" to it; the one sent before is no longer good. */
    private static void sendCode(SylelinServer.Account account) throws JSONException {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(account.id, code);
        texts.add(new Text(phone(account).getString("number"), code));
    }

    private static JSONObject error(String code) throws JSONException {
        return new JSONObject().put("error", code);
    }

    /** The member's number and whether it is verified, as the app's user object reads them. */
    static void putPhone(JSONObject user, SylelinServer.Account account) throws JSONException {
        JSONObject phone = phone(account);
        user.put("phone_number", phone == null ? "" : phone.getString("number")).put("phone_verified", verified(account) ? 1 : 0);
    }
}
