package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's aliases (see SylelinServer): the names a member gives others, which only
 * that member sees (/APP/Users/setAlias, /APP/Users/getAliases, and the profile's "alias").
 */
public final class AliasesRoutes {
    /** Aliases by {member id, named member id}, in the order they were given. */
    public static final Map<List<Long>, String> aliases = new LinkedHashMap<>();

    private AliasesRoutes() {
    }

    static void install(SylelinServer server) {
        // An empty alias takes the alias away; the answer holds the alias now kept, or null.
        server.route("/APP/Users/setAlias", call -> {
            List<Long> key = List.of(call.requireAccount().id, PublicProfileRoutes.member(server, call.param("user_id")).id);
            String alias = call.param("alias") == null ? "" : call.param("alias").trim();
            if (alias.length() > 50) {
                throw new SylelinServer.Failure(400, "Alias too long");
            }
            if (alias.isEmpty()) {
                aliases.remove(key);
            } else {
                aliases.put(key, alias);
            }
            return new JSONObject().put("alias", alias.isEmpty() ? JSONObject.NULL : alias);
        });
        // The caller's aliases, each with the member it names.
        server.route("/APP/Users/getAliases", call -> {
            long me = call.requireAccount().id;
            JSONArray answer = new JSONArray();
            for (Map.Entry<List<Long>, String> alias : aliases.entrySet()) {
                if (alias.getKey().get(0) == me) {
                    answer.put(UsersRoutes.user(server.account(alias.getKey().get(1))).put("alias", alias.getValue()));
                }
            }
            return answer;
        });
    }

    /** The alias viewer gave owner, or "". */
    static String of(SylelinServer.Account viewer, SylelinServer.Account owner) {
        return viewer == null ? "" : aliases.getOrDefault(List.of(viewer.id, owner.id), "");
    }
}
