package server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/Emoticons calls (see SylelinServer): the popular emoticons are the
 * own emoticons that most members keep (UserEmoticonsRoutes), most kept first. It also serves
 * emoticon images for runs on this machine, where the app's image host can't be reached (start()
 * points UrlPatterns.emoticonHost here): /emos/{hash id}.png, with or without _w{n}_h{n}, is a
 * 48-pixel square in a colour taken from the hash id.
 */
final class EmoticonsRoutes {
    private EmoticonsRoutes() {
    }

    static void install(SylelinServer server) {
        server.serve("/emos/", exchange -> {
            String hash = exchange.getRequestURI().getPath().replaceAll(".*/|\\.png$|_w\\d+_h\\d+", "");
            square(exchange, hash.matches("[0-9a-f]{6,}") ? Integer.valueOf(hash.substring(0, 6), 16) : null);
        });
        server.route("/APP/Emoticons/getHot", call -> {
            long me = call.requireAccount().id;
            Map<String, Integer> keepers = new LinkedHashMap<>();
            Map<String, String> urls = new LinkedHashMap<>();
            for (Map<Integer, List<JSONObject>> member : UserEmoticonsRoutes.groups.values()) {
                for (List<JSONObject> group : member.values()) {
                    for (JSONObject emoticon : group) {
                        // Only images of the emoticon host can be added from the list.
                        String url = emoticon.getString("url");
                        if (UserEmoticonsRoutes.hash(url) != null) {
                            keepers.merge(emoticon.getString("hash_id"), 1, Integer::sum);
                            urls.put(emoticon.getString("hash_id"), url);
                        }
                    }
                }
            }
            List<String> hot = new ArrayList<>(keepers.keySet());
            hot.sort((a, b) -> keepers.get(b) - keepers.get(a));
            int from = Integer.parseInt(call.params.getOrDefault("offset", "0"));
            int to = Math.min(hot.size(), from + Integer.parseInt(call.params.getOrDefault("limit", "30")));
            JSONArray answer = new JSONArray();
            for (String hash : hot.subList(Math.min(from, to), to)) {
                answer.put(new JSONObject().put("url", urls.get(hash)).put("count", keepers.get(hash))
                        .put("added", UserEmoticonsRoutes.find(me, hash) != null));
            }
            return answer;
        });
    }

    /** Answers a 48-pixel PNG square in the colour rgb, or 404 for none. */
    static void square(HttpExchange exchange, Integer rgb) throws IOException {
        byte[] png = null;
        if (rgb != null) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 48; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        exchange.getResponseHeaders().set("Content-Type", png == null ? "text/plain" : "image/png");
        exchange.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (png != null) {
                out.write(png);
            }
        }
    }
}
