package server;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in server's member search (see SylelinServer): kept accounts matched on their names. */
final class SearchRoutes {
    /** Members per answer; the app asks for the next page from the count it has. */
    private static final int PAGE = 20;

    private SearchRoutes() {
    }

    static void install(SylelinServer server) {
        // {"users": [...]} from offset on; an empty list ends the app's paging.
        SylelinServer.Route users = call -> {
            String query = String.valueOf(call.param("query")).trim().toLowerCase(Locale.ROOT);
            int offset = Math.max(0, Integer.parseInt(call.params.getOrDefault("offset", "0")));
            JSONArray found = new JSONArray();
            int matched = 0;
            for (SylelinServer.Account account : server.accounts) {
                if (!query.isEmpty() && (contains(account.nickName, query) || contains(account.displayName, query))
                        && matched++ >= offset && found.length() < PAGE) {
                    found.put(UsersRoutes.user(account));
                }
            }
            return new JSONObject().put("users", found);
        };
        server.route("/APP/UserSearch/search", users);
        server.route("/APP/UserSearch/searchAllField", users);
    }

    private static boolean contains(String name, String query) {
        return name != null && name.toLowerCase(Locale.ROOT).contains(query);
    }
}
