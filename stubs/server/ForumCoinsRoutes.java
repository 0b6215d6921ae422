/*
 * Lets a member give bones to the author of a forum article or response. Both check calls find the
 * article, or a response to it that was not removed, and fail with gift-not-accepted when the
 * author is the giver or PremiumRoutes.accepts refuses. A gift then moves the coins through
 * PremiumRoutes.send, adds them to the received tally under its lock, and records alert 13 for the
 * author.
 */
package server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The stand-in server's forum coin calls (see SylelinServer): bones that a member gives the author
 * of a forum article or response, out of the giver's wallet and daily limit (PremiumRoutes).
 */
public final class ForumCoinsRoutes {
    /** The bones that each article and response (by id) received. */
    public static final Map<Long, Integer> received = new HashMap<>();

    private ForumCoinsRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/APP/forum/sylelin/gift/check", call -> {
            SylelinServer.Account account = call.requireAccount();
            recipient(account, article(call).owner);
            return check(account);
        });
        server.route("/APP/forum/sylelin/gift", call -> {
            SylelinServer.Account account = call.requireAccount();
            ForumRoutes.Article article = article(call);
            send(call, account, article.owner, article.id);
            return new JSONObject().put("sylelin_id", article.id).put("coin_count", coins(article.id));
        });
        server.route("/APP/forum/response/gift/check", call -> {
            SylelinServer.Account account = call.requireAccount();
            recipient(account, response(call).owner);
            return check(account);
        });
        server.route("/APP/forum/response/gift", call -> {
            SylelinServer.Account account = call.requireAccount();
            ForumRoutes.Response response = response(call);
            send(call, account, response.owner, response.id);
            return new JSONObject().put("sylelin_id", article(call).id).put("response_id", response.id)
                    .put("coin_count", coins(response.id));
        });
    }

    /** The bones that the article or response received. */
    public static int coins(long id) {
        synchronized (received) {
            return received.getOrDefault(id, 0);
        }
    }

    private static JSONObject check(SylelinServer.Account account) throws Exception {
        return new JSONObject().put("wallet", PremiumRoutes.bones(account))
                .put("daily_left", PremiumRoutes.dailyLeft(account)).put("daily_limit", PremiumRoutes.DAILY_LIMIT);
    }

    /** Moves the coins the call names from account to the author, and counts them for the article or response id. */
    private static void send(SylelinServer.Call call, SylelinServer.Account account, ForumRoutes.Member author, long id)
            throws Exception {
        int coins = Integer.parseInt(call.param("coins"));
        PremiumRoutes.send(account, recipient(account, author), coins, call.param("message"),
                Boolean.parseBoolean(call.param("anonymously")));
        synchronized (received) {
            received.merge(id, coins, Integer::sum);
        }
        AlertsRoutes.record(13, Boolean.parseBoolean(call.param("anonymously")) ? AlertsRoutes.ANONYMOUS : account.id, List.of(author.account.id),
                new JSONObject().put("sylelin_id", Long.parseLong(call.param("sylelin_id"))).putOpt("response_id", call.param("response_id"))
                        .put("amount", coins).putOpt("note", call.param("message")));
    }

    private static ForumRoutes.Article article(SylelinServer.Call call) throws SylelinServer.Failure {
        for (ForumRoutes.Forum forum : ForumRoutes.forums) {
            for (ForumRoutes.Article article : forum.articles) {
                if (String.valueOf(article.id).equals(call.param("sylelin_id"))) {
                    return article;
                }
            }
        }
        throw new SylelinServer.Failure(404, "No such article");
    }

    private static ForumRoutes.Response response(SylelinServer.Call call) throws SylelinServer.Failure {
        for (ForumRoutes.Response response : article(call).responses) {
            if (String.valueOf(response.id).equals(call.param("response_id")) && response.deleter == null) {
                return response;
            }
        }
        throw new SylelinServer.Failure(404, "No such response");
    }

    /** The author, who must be someone else who takes gifts from account. */
    private static SylelinServer.Account recipient(SylelinServer.Account account, ForumRoutes.Member owner)
            throws SylelinServer.Failure {
        SylelinServer.Account author = owner.account;
        if (author == account || !PremiumRoutes.accepts(author, account)) {
            throw new SylelinServer.Failure(400, "gift-not-accepted");
        }
        return author;
    }
}
