package app.model5;

import app.api.EventSubscriber;

import com.sylelin.android.api.ApiParams;
import com.sylelin.android.api.ApiToken;
import com.sylelin.android.data.user.UserToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the Sylelin server with OkHttp, signing each call with OAuth 1.0a (HMAC-SHA1) for the
 * consumer in ApiToken and the account's token. The server is baseUrl, which the system property
 * sylelin.api.url can point at another host.
 */
public final class SylelinApi {
    public static volatile String baseUrl = System.getProperty("sylelin.api.url", "https://www.sylelin.com");

    // 30 s to connect and for each read, as the app's earlier ApiRequest had.
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final SecureRandom random = new SecureRandom();

    private SylelinApi() {
    }

    /**
     * Posts params as a form to path and returns the reply body whatever its HTTP status, or "" when
     * the server could not be reached.
     */
    public static String request(UserToken token, String path, ApiParams params) {
        String url = baseUrl + path;
        TreeMap<String, String> signed = new TreeMap<>();
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (String name : params.allParams()) {
                String value = params.getParam(name);
                // A parameter put with a null value is not sent.
                if (value != null) {
                    form.add(name, value);
                    signed.put(name, value);
                }
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", authorization(token, url, signed))
                .post(form.build())
                .build();
        try (Response response = client.newCall(request).execute()) {
            return response.body() != null ? response.body().string() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Posts one picture as a multipart form to path and returns the reply body. progress is the
     * request's upload listener; nothing is reported to it while the bytes are sent.
     */
    public static String upload(UserToken token, String path, PhotoUpload photo, EventSubscriber progress) throws IOException {
        if (photo == null) {
            throw new IOException("no picture to upload");
        }
        String url = baseUrl + path;
        RequestBody picture = RequestBody.create(photo.readBytes(), MediaType.parse(photo.mimeType));
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(photo.fieldName, photo.fileName, picture)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", authorization(token, url, new TreeMap<String, String>()))
                .post(body)
                .build();
        try (Response response = client.newCall(request).execute()) {
            return response.body() != null ? response.body().string() : "";
        }
    }

    /** The OAuth header; form parameters take part in the signature, multipart parts do not. */
    private static String authorization(UserToken token, String url, TreeMap<String, String> params) {
        TreeMap<String, String> oauth = new TreeMap<>();
        oauth.put("oauth_consumer_key", ApiToken.CONSUMER_KEY);
        oauth.put("oauth_nonce", Long.toHexString(random.nextLong()));
        oauth.put("oauth_signature_method", "HMAC-SHA1");
        oauth.put("oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        oauth.put("oauth_version", "1.0");
        if (token != null) {
            oauth.put("oauth_token", token.key);
        }
        TreeMap<String, String> all = new TreeMap<>(params);
        all.putAll(oauth);
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        String base = "POST&" + encode(url) + "&" + encode(query.toString());
        String key = encode(ApiToken.CONSUMER_SECRET) + "&" + (token != null ? encode(token.secret) : "");
        oauth.put("oauth_signature", sign(key, base));

        StringBuilder header = new StringBuilder("OAuth ");
        for (Map.Entry<String, String> entry : oauth.entrySet()) {
            if (header.length() > 6) {
                header.append(", ");
            }
            header.append(encode(entry.getKey())).append("=\"").append(encode(entry.getValue())).append('"');
        }
        return header.toString();
    }

    private static String sign(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // RFC 3986 percent-encoding, as OAuth asks.
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
