package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The stand-in for the paste service (see SylelinServer; the app reads a paste from it at
 * ApiRequest.pasteHost, which start() points at this server): /json/?method=pastes.getPaste answers
 * the kept paste that the body's paste_id names, as PasteViewer's task reads it.
 */
public final class PastesRoutes {
    /** The kept pastes: their ids (the last part of a paste link, paste.../show/{id}) to their text. */
    public static final Map<String, String> pastes = new ConcurrentHashMap<>();

    private PastesRoutes() {
    }

    static void install(SylelinServer server) {
        server.route("/json/", call -> {
            if (!"pastes.getPaste".equals(call.param("method"))) {
                throw new SylelinServer.Failure(400, "Unknown method " + call.param("method"));
            }
            String code = pastes.get(String.valueOf(call.param("paste_id")));
            // The service's JSON-RPC answer: the paste's data, or an error and no data.
            return code == null ? new JSONObject().put("error", "Paste not found").put("data", JSONObject.NULL)
                    : new JSONObject().put("error", JSONObject.NULL).put("data", new JSONObject().put("code", code));
        });
    }
}
