package server;

import app.editor.input2.UrlPatterns;
import app.model5.SylelinApi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sylelin.android.api.ApiRequest;
import com.sylelin.android.data.user.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Sylelin server (the real one can't be had here), for runs and tests on this
 * machine: an HTTP server on the loopback address that keeps in memory what the app sends
 * (accounts, posts, responses and the rest, in the route classes of this folder) and answers the
 * app's calls from it. start() points the app's setting, SylelinApi.baseUrl, at it. OAuth
 * signatures are not checked; the oauth_token of a call names its account.
 */
public final class SylelinServer {
    /** Answers one path: returns a JSONObject, JSONArray or String, or throws Failure. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** A call's parameters (form, query or JSON body), its account and its uploaded files. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public Account account;

        Call(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The account that the call is made for; a call without one fails as the server does. */
        public Account requireAccount() throws Failure {
            if (account == null) {
                throw new Failure(400, "Requires login");
            }
            return account;
        }
    }

    /** An error answer: {"error_text": message} with the HTTP status. */
    public static final class Failure extends Exception {
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One registered member and the token that the app signs its calls with. */
    public static final class Account {
        public long id;
        public String nickName;
        public String displayName;
        public String email;
        public String password;
        public String birthday;
        public String gender;
        public String tokenKey;
        public String tokenSecret;
        /** The secret of the account's two-factor codes (LoginRoutes.totp); null while it is off. */
        public String twoFactorSecret;
        /** The tokens that other apps were granted for the account (key to secret); they name it too. */
        public final Map<String, String> appTokens = new ConcurrentHashMap<>();
        /** The tokens granted at each log-in (LoginRoutes), key to the id of the device given it; they name it too. */
        public final Map<String, String> loginTokens = new ConcurrentHashMap<>();
        /** Whether the member may post to the anonymous timeline: allow, not_eligible or ban_from_anon_timeline. */
        public String anonymousPermission = "allow";
        /** An account of the service, whose public posts make the official timeline. */
        public boolean official;
        public final Map<String, String> settings = new ConcurrentHashMap<>();
    }

    private static SylelinServer shared;

    public final List<Account> accounts = new ArrayList<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private long lastId = 1000;

    private SylelinServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        UsersRoutes.install(this);
        TimelineRoutes.install(this);
        ResponsesRoutes.install(this);
        ProfileRoutes.install(this);
        FriendsRoutes.install(this);
        AccountRoutes.install(this);
        ForumRoutes.install(this);
        AlertsRoutes.install(this);
        UserEmoticonsRoutes.install(this);
        EmoticonsRoutes.install(this);
        SearchRoutes.install(this);
        BookmarksRoutes.install(this);
        StatsRoutes.install(this);
        ReactionsRoutes.install(this);
        PublicProfileRoutes.install(this);
        LoginRoutes.install(this);
        TopicRoutes.install(this);
        BlocksRoutes.install(this);
        AliasesRoutes.install(this);
        QrCodeRoutes.install(this);
        PollsRoutes.install(this);
        DeviceRoutes.install(this);
        EmailRoutes.install(this);
        SettingsRoutes.install(this);
        AdsRoutes.install(this);
        PastesRoutes.install(this);
        AdultFilterRoutes.install(this);
        PremiumRoutes.install(this);
        ForumCoinsRoutes.install(this);
        http.start();
    }

    /**
     * The server of this process, started on first use; the app's services read the setting once,
     * so one server serves every run of the process.
     */
    public static synchronized SylelinServer start() {
        if (shared == null) {
            try {
                shared = new SylelinServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            SylelinApi.baseUrl = "http://" + shared.http.getAddress().getHostString() + ":" + shared.http.getAddress().getPort();
            User.qrCodeHost = SylelinApi.baseUrl;
            ApiRequest.pasteHost = SylelinApi.baseUrl;
            UrlPatterns.setEmoticonHost(SylelinApi.baseUrl + "/emos");
        }
        return shared;
    }

    /** Serves the paths under prefix with handler, for answers that aren't JSON. */
    public void serve(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route of path, so another area can add to its answer. */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    public synchronized long nextId() {
        return ++lastId;
    }

    public synchronized Account account(long id) {
        for (Account account : accounts) {
            if (account.id == id) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account accountByToken(String key) {
        for (Account account : accounts) {
            if (account.tokenKey != null && account.tokenKey.equals(key)
                    || key != null && (account.appTokens.containsKey(key) || account.loginTokens.containsKey(key))) {
                return account;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Call call = new Call(path);
        int status = 200;
        String body;
        byte[] file = null;
        try {
            readParams(exchange, call);
            call.account = accountByToken(oauthToken(exchange.getRequestHeaders().getFirst("Authorization")));
            Route route = routes.get(path.startsWith("/") ? path : "/" + path);
            if (route == null) {
                // A path with an id in it ("/APP/v2/reaction/sylelin/{sylelin_id}/add") is routed under "*".
                route = routes.get(path.replaceAll("/\\d+/", "/*/"));
            }
            if (route == null) {
                throw new Failure(404, "Unknown path " + path);
            }
            Object answer;
            synchronized (this) {
                answer = route.answer(call);
            }
            body = String.valueOf(answer);
            // A kept file (an uploaded picture) is answered as it is.
            file = answer instanceof byte[] ? (byte[]) answer : null;
        } catch (Failure e) {
            status = e.status;
            body = error(e.getMessage());
        } catch (Exception e) {
            status = 500;
            body = error(String.valueOf(e));
        }
        byte[] bytes = file != null ? file : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("error_text", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Pattern TOKEN = Pattern.compile("oauth_token=\"([^\"]*)\"");

    private static String oauthToken(String authorization) {
        if (authorization == null) {
            return null;
        }
        Matcher matcher = TOKEN.matcher(authorization);
        return matcher.find() ? URLDecoder.decode(matcher.group(1), StandardCharsets.UTF_8) : null;
    }

    private static void readParams(HttpExchange exchange, Call call) throws IOException, JSONException {
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type.startsWith("application/json")) {
            JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                call.params.put(name, String.valueOf(json.get(name)));
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9), body, call);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to params, parts with a file name to files. */
    private static void parseMultipart(String boundary, byte[] body, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                call.files.put(name.group(1), bytes);
            } else {
                call.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
