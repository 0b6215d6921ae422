package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/Premium calls (see SylelinServer): each account's wallet of bones
 * (coins), the coin packs sold through Play, redeem codes, gifts between members and the ad switch
 * (the forum's coins: ForumCoinsRoutes).
 * An account starts with no bones and no premium, and nothing here gives either: a purchase counts
 * only when it stands in paidPurchases and a code only when it stands in codes, which only tests
 * fill. As the app reads a wallet, an account that holds bones is premium.
 */
public final class PremiumRoutes {
    /** The most bones that one account may give away in a day. */
    public static final int DAILY_LIMIT = 24;

    /** A redeem code: what it is worth, and who redeemed it (null while it is unused). */
    public static final class Code {
        public int bones;
        public SylelinServer.Account redeemedBy;
    }

    /** One gift of bones to a member: for themselves, a post, a response, a forum article or a pack. */
    public static final class Gift {
        public SylelinServer.Account from;
        public SylelinServer.Account to;
        public int bones;
        public String message;
        public boolean anonymous;
        public long sent;
    }

    /** The bones that each account holds. */
    public static final Map<Long, Integer> bones = new LinkedHashMap<>();
    /** The coin packs for sale (Play product id to the bones in the pack). */
    public static final Map<String, Integer> products = new LinkedHashMap<>();
    /** The purchase tokens that Play confirms as paid; an unconfirmed purchase is refused. */
    public static final List<String> paidPurchases = new ArrayList<>();
    /** The purchase tokens already turned into bones. */
    public static final List<String> settledPurchases = new ArrayList<>();
    public static final Map<String, Code> codes = new LinkedHashMap<>();
    public static final List<Gift> gifts = new ArrayList<>();

    static {
        products.put("bones_1", 1);
        products.put("bones_10", 10);
        products.put("bones_30", 30);
    }

    private PremiumRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/Premium/Android/getProducts", call -> {
            call.requireAccount();
            JSONObject answer = new JSONObject();
            for (Map.Entry<String, Integer> product : products.entrySet()) {
                answer.put(product.getKey(), new JSONObject().put("quantity", String.valueOf(product.getValue())));
            }
            return answer;
        });
        server.route("/APP/Premium/Android/IAP", call -> {
            SylelinServer.Account account = call.requireAccount();
            JSONObject purchase = new JSONObject(call.param("purchaseData"));
            String token = purchase.optString("purchaseToken", purchase.optString("token"));
            Integer pack = products.get(purchase.optString("productId"));
            if (settledPurchases.contains(token)) {
                return new JSONObject().put("status", "already-settled");
            }
            if (pack == null || !paidPurchases.contains(token)) {
                return new JSONObject().put("status", "invalid-purchase");
            }
            settledPurchases.add(token);
            give(account, pack);
            return new JSONObject().put("status", "success").put("wallet", wallet(account));
        });
        server.route("/APP/Premium/getBalance", call -> new JSONObject().put("bones", bones(call.requireAccount())));
        server.route("/APP/Premium/checkRedeemCode", call -> {
            call.requireAccount();
            Code code = code(call);
            return new JSONObject().put("product", new JSONObject().put("item", "bone").put("quantity", code.bones))
                    .put("success_text", "ok");
        });
        server.route("/APP/Premium/redeem", call -> {
            SylelinServer.Account account = call.requireAccount();
            Code code = code(call);
            code.redeemedBy = account;
            give(account, code.bones);
            return new JSONObject().put("success_text", "ok").put("wallet", wallet(account));
        });
        server.route("/APP/Premium/sendGiftCheck", call -> {
            SylelinServer.Account account = call.requireAccount();
            SylelinServer.Account to = recipient(server, call);
            int left = dailyLeft(account);
            boolean can = to != null && to != account && accepts(to, account) && left > 0;
            return new JSONObject().put("send_gift_check", can).put("daily_limit", DAILY_LIMIT).put("daily_left", left)
                    .put("reason", can ? JSONObject.NULL : to == null ? "no-recipient" : left > 0 ? "not-accepted" : "daily-limit");
        });
        server.route("/APP/Premium/sendGift", call -> {
            SylelinServer.Account account = call.requireAccount();
            SylelinServer.Account to = recipient(server, call);
            int quantity = Integer.parseInt(call.param("quantity"));
            if (to == null || to == account || !accepts(to, account)) {
                throw new SylelinServer.Failure(400, "gift-not-accepted");
            }
            send(account, to, quantity, call.param("message"), Boolean.parseBoolean(call.param("send_as_anonymous")));
            AlertsRoutes.record(2, Boolean.parseBoolean(call.param("send_as_anonymous")) ? AlertsRoutes.ANONYMOUS : account.id, List.of(to.id),
                    new JSONObject().put("amount", quantity).putOpt("note", call.param("message")).putOpt("sylelin_id", call.param("sylelin_id")));
            if (call.param("emopack_id") != null) {
                UserEmoticonsRoutes.packs.get(Long.parseLong(call.param("emopack_id"))).coins += quantity;
            }
            return new JSONObject().put("success_text", "ok").put("wallet", wallet(account));
        });
        server.route("/APP/Premium/toggleAds", call -> {
            SylelinServer.Account account = call.requireAccount();
            if (!premium(account)) {
                throw new SylelinServer.Failure(403, "Premium only");
            }
            account.settings.put("show_ads", String.valueOf(Boolean.parseBoolean(call.param("show_ads"))));
            return new JSONObject().put("success_text", "ok").put("show_ads", Boolean.parseBoolean(call.param("show_ads")));
        });
    }

    public static synchronized int bones(SylelinServer.Account account) {
        return bones.getOrDefault(account.id, 0);
    }

    /** Adds count bones (fewer when negative) to the account's wallet. */
    public static synchronized void give(SylelinServer.Account account, int count) {
        bones.put(account.id, bones(account) + count);
    }

    /** Moves quantity bones from one wallet to another, within the giver's daily limit and balance. */
    static synchronized void send(SylelinServer.Account from, SylelinServer.Account to, int quantity, String message,
            boolean anonymous) throws SylelinServer.Failure {
        if (quantity < 1 || quantity > dailyLeft(from)) {
            throw new SylelinServer.Failure(400, "daily-limit");
        }
        if (quantity > bones(from)) {
            throw new SylelinServer.Failure(400, "not-enough-bones");
        }
        Gift gift = new Gift();
        gift.from = from;
        gift.to = to;
        gift.bones = quantity;
        gift.message = message;
        gift.anonymous = anonymous;
        gift.sent = System.currentTimeMillis();
        gifts.add(gift);
        give(from, -quantity);
        give(to, quantity);
    }

    /** Premium is kept unpaid unless the account holds bones or a test marked it premium. */
    public static boolean premium(SylelinServer.Account account) {
        return bones(account) > 0 || Boolean.parseBoolean(account.settings.get("premium"));
    }

    /** The wallet as the app reads it (UserObject.updateWallet, SendGiftWalletDto). */
    static JSONObject wallet(SylelinServer.Account account) throws JSONException {
        return new JSONObject().put("user_id", account.id).put("bones", bones(account))
                .put("accept_gift", account.settings.getOrDefault("accept_gift", "always")).put("status", "active");
    }

    /**
     * The member as /APP/Users/me answers it, with the premium state: the wallet, premium, the ad
     * switch and, while the account has a premium_until setting (milliseconds), its end.
     */
    static JSONObject withWallet(SylelinServer.Account account, JSONObject me) throws JSONException {
        JSONObject wallet = me.optJSONObject("wallet");
        me.put("wallet", wallet == null ? wallet(account) : wallet.put("bones", bones(account)));
        me.put("premium", premium(account)).put("show_ads", !"false".equals(account.settings.get("show_ads")));
        String until = account.settings.get("premium_until");
        if (until != null) {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            me.put("subscription", new JSONObject().put("expiration_date", format.format(new Date(Long.parseLong(until)))));
        }
        return me;
    }

    private static Code code(SylelinServer.Call call) throws SylelinServer.Failure {
        Code code = codes.get(call.param("code"));
        if (code == null) {
            throw new SylelinServer.Failure(400, "invalid-code");
        }
        if (code.redeemedBy != null) {
            throw new SylelinServer.Failure(400, "already-redeemed");
        }
        return code;
    }

    /** Who receives the gift: the member user_id, the pack's author, or the author of the response or post named. */
    private static SylelinServer.Account recipient(SylelinServer server, SylelinServer.Call call) throws Exception {
        if (call.param("emopack_id") != null) {
            UserEmoticonsRoutes.Pack pack = UserEmoticonsRoutes.packs.get(Long.parseLong(call.param("emopack_id")));
            return pack == null ? null : pack.author;
        }
        if (call.param("user_id") != null) {
            return server.account(Long.parseLong(call.param("user_id")));
        }
        JSONObject post = TimelineRoutes.post(call);
        if (call.param("response_id") != null) {
            for (JSONObject response : ResponsesRoutes.kept(post)) {
                if (call.param("response_id").equals(String.valueOf(response.getLong("id")))) {
                    return server.account(response.getLong("user_id"));
                }
            }
            return null;
        }
        return server.account(post.getLong("owner_id"));
    }

    /** Whether to takes gifts from from: its accept_gift setting (always, friends_only, never). */
    static boolean accepts(SylelinServer.Account to, SylelinServer.Account from) {
        String setting = to.settings.getOrDefault("accept_gift", "always");
        return "always".equals(setting)
                || "friends_only".equals(setting) && FriendsRoutes.friendships.contains(FriendsRoutes.pair(to.id, from.id));
    }

    /** The bones that account may still give today. */
    static int dailyLeft(SylelinServer.Account account) {
        long dayStart = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
        int given = 0;
        for (Gift gift : gifts) {
            if (gift.from == account && gift.sent > dayStart) {
                given += gift.bones;
            }
        }
        return DAILY_LIMIT - given;
    }
}
