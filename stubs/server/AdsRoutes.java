package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in server's ad calls (see SylelinServer): which ad networks the app asks on each page
 * (/APP/Ads/getAllocation, as AllocationController reads it) and the service's own native ads
 * (/APP/Ads/getNativeAds, as AdTask reads them). The networks themselves are stand-ins in stubs/.
 */
public final class AdsRoutes {
    /**
     * Per page (timeline, response, webbrowser, imagebrowser): the weights of the networks that
     * are asked first and the network asked for the slots left.
     */
    public static final JSONObject allocation = new JSONObject();
    /** The service's own ads that are booked, in the order getNativeAds lists them; none at first. */
    public static final List<JSONObject> ads = new ArrayList<>();
    /** The calls that were answered, as "path nick name", in their order. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private AdsRoutes() {
    }

    static {
        try {
            for (String page : new String[] {"timeline", "response", "webbrowser", "imagebrowser"}) {
                allocation.put(page, new JSONObject().put("fallback", "flurry")
                        .put("prob", new JSONObject().put("facebook", 70).put("freakout26", 30)));
            }
        } catch (JSONException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static void install(SylelinServer server) {
        server.route("/APP/Ads/getAllocation", call -> {
            calls.add(call.path + " " + call.requireAccount().nickName);
            return new JSONObject(allocation.toString());
        });
        // The answer may be kept for cache_time seconds; capping is how often each ad shows.
        server.route("/APP/Ads/getNativeAds", call -> {
            calls.add(call.path + " " + call.requireAccount().nickName);
            return new JSONObject().put("cache_time", 600).put("capping", new JSONObject().put("ads", 3).put("banners", 3))
                    .put("ads", new JSONArray(ads)).put("banners", new JSONArray());
        });
    }
}
