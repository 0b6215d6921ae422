/*
 * OkHttp interceptor that adds an OAuth 1.0 HMAC-SHA1 Authorization header to each request.
 * signRequest puts the consumer key, nonce, signature method, timestamp, version and, when
 * present, the access key into one map, adds the URL query parameters, builds a base string from
 * the method, the query-free URL and the sorted encoded parameters, and signs it with a key built
 * from both secrets. The nonce and timestamp are fixed per instance, so every request it signs
 * carries the same pair.
 */
package com.sylelin.android.kotlin.new_data_layer.base.network;

import Tc.B_2;
import Tc.C_2;
import Tc.m_2;
import Tc.n_2;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.Charsets;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okio.Buffer;
import okio.ByteString;

public final class Oauth1SigningInterceptor implements Interceptor {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);
    private static final String OAUTH_CONSUMER_KEY = "oauth_consumer_key";
    private static final String OAUTH_NONCE = "oauth_nonce";
    private static final String OAUTH_SIGNATURE_METHOD = "oauth_signature_method";
    private static final String OAUTH_SIGNATURE_METHOD_VALUE = "HMAC-SHA1";
    private static final String OAUTH_TIMESTAMP = "oauth_timestamp";
    private static final String OAUTH_TOKEN = "oauth_token";
    private static final String OAUTH_VERSION = "oauth_version";
    private static final String OAUTH_VERSION_VALUE = "1.0";
    private static final String OAUTH_SIGNATURE = "oauth_signature";
    /**
     * Keys allowed into the Authorization header; oauth_signature is listed, so the signature
     * added just before formatting reaches the header, while ordinary query parameters are signed
     * but left out.
     */
    private static final ArrayList<String> baseKeys = n_2.L(new String[]{
            OAUTH_CONSUMER_KEY,
            OAUTH_NONCE,
            OAUTH_SIGNATURE,
            OAUTH_SIGNATURE_METHOD,
            OAUTH_TIMESTAMP,
            OAUTH_TOKEN,
            OAUTH_VERSION
    });
    private final String nonce;
    private final OauthKeyModel oauthKeyModel;
    private final long timestamp;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public Oauth1SigningInterceptor(OauthKeyModel oauthKeyModel, String str, long j) {
        Intrinsics.checkNotNullParameter(oauthKeyModel, "oauthKeyModel");
        Intrinsics.checkNotNullParameter(str, "nonce");
        this.oauthKeyModel = oauthKeyModel;
        this.nonce = str;
        this.timestamp = j;
    }

    /**
     * Kotlin default-argument bridge: mask value 2 supplies a random UUID string as nonce and mask
     * value 4 the current time in whole seconds as timestamp; for example a mask of 6 defaults
     * both, and 0 keeps the passed values.
     */
    public /* synthetic */ Oauth1SigningInterceptor(OauthKeyModel oauthKeyModel, String str, long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(oauthKeyModel, (i & 2) != 0 ? UUID.randomUUID().toString() : str, (i & 4) != 0 ? System.currentTimeMillis() / 1000 : j);
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        return chain.proceed(signRequest(chain.request()));
    }

    public final Request signRequest(Request request) {
        long j;
        Pair[] pairArr;
        Intrinsics.checkNotNullParameter(request, "request");
        OauthKeyModel oauthKeyModel = this.oauthKeyModel;
        String consumerKey = oauthKeyModel.getConsumerKey();
        String str = this.nonce;
        j = this.timestamp;
        pairArr = new Pair[]{new Pair(OAUTH_CONSUMER_KEY, consumerKey), new Pair(OAUTH_NONCE, str), new Pair(OAUTH_SIGNATURE_METHOD, OAUTH_SIGNATURE_METHOD_VALUE), new Pair(OAUTH_TIMESTAMP, String.valueOf(j)), new Pair(OAUTH_VERSION, OAUTH_VERSION_VALUE)};
        HashMap hashMap = new HashMap(C_2.A(5));
        B_2.h0(hashMap, pairArr);
        // The access key is fetched through its function on every signing; an empty string counts
        // as absent, so the request is then signed without oauth_token.
        String str2 = (String) oauthKeyModel.getAccessKey().invoke();
        if (str2.length() <= 0) {
            str2 = null;
        }
        if (str2 != null) {
            hashMap.put(OAUTH_TOKEN, str2);
        }
        HttpUrl httpUrl = request.url();
        ArrayList<Pair<String, String>> queryPairs = new ArrayList<>();
        // "?a=1&b" gives two parameters, a = 1 and b with no value. A name with no value is
        // signed as "".
        int queryParameterCount = httpUrl.querySize();
        for (int i = 0; i < queryParameterCount; i++) {
            String str3 = httpUrl.queryParameterName(i);
            Intrinsics.checkNotNull(str3);
            String str4 = httpUrl.queryParameterValue(i);
            if (str4 == null) {
                str4 = "";
            }
            // Query parameters share the map with the OAuth fields. In the map a repeated name keeps
            // only its last value, and a query name equal to an OAuth key replaces that key's value.
            // Every value is also kept in queryPairs for the signature.
            hashMap.put(str3, str4);
            queryPairs.add(new Pair<>(str3, str4));
        }
        // Both the method and the query-free URL are percent-encoded by encodeUtf8, so the URL's
        // colons, slashes and any existing % escapes appear as %3A, %2F and %25 in the base
        // string.
        String strEncodeUtf8 = encodeUtf8(request.method());
        // The base string uses the URL without its query; query parameters are signed separately.
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        urlBuilder.query(null);
        String strEncodeUtf82 = encodeUtf8(urlBuilder.build().toString());
        String strEncodeUtf83 = encodeUtf8((String) oauthKeyModel.getAccessSecret().invoke());
        // encodeForSignature is evaluated as an argument before hashMap.put runs, so
        // oauth_signature is not part of the text it signs; the base string is encoded method, &,
        // encoded URL, &, encoded parameters, and the base64 signature is percent-encoded once
        // more before it is stored.
        hashMap.put(OAUTH_SIGNATURE, encodeUtf8(sign(n2_2.g(encodeUtf8(oauthKeyModel.getConsumerSecret()), "&", strEncodeUtf83), strEncodeUtf8 + "&" + strEncodeUtf82 + "&" + encodeForSignature(hashMap, queryPairs))));
        String authorization = n2_2.w("OAuth ", toHeaderFormat(hashMap));
        Request.Builder builder = request.newBuilder();
        builder.header("Authorization", authorization);
        return builder.build();
    }

    // Reads a request body as text.
    private final String asString(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8().replace("+", "%2B");
    }

    /**
     * URLEncoder uses form encoding, which writes a space as +, so swapping + for %20 gives
     * percent-encoding: "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc", because a literal + was
     * already escaped as %2B.
     */
    private final String encodeUtf8(String str) {
        try {
            String strEncode = URLEncoder.encode(str, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(strEncode, "encode(...)");
            return strEncode.replace("+", "%20");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private final byte[] toBytesUtf8(String str) {
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return bytes;
    }

    private final String encodeForSignature(HashMap<String, String> map) {
        Map sortedMap = B_2.j0(m_2.n0(B_2.i0(map), new Comparator() {
            @Override // java.util.Comparator
            public final int compare(Object o, Object o1) {
                return ComparisonsKt.compareValues((String) ((Pair) o).getFirst(), (String) ((Pair) o1).getFirst());
            }
        }));
        ArrayList arrayList = new ArrayList(sortedMap.size());
        Iterator it = sortedMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            arrayList.add(encodeUtf8((String) entry.getKey()) + "=" + encodeUtf8((String) entry.getValue()));
        }
        return encodeUtf8(m_2.i0(arrayList, "&", null, null, null, 62));
    }

    // Signs every query value, repeated names included, with the map entries not named by the query.
    private final String encodeForSignature(HashMap<String, String> map, List<Pair<String, String>> query) {
        ArrayList<String> names = new ArrayList<>();
        for (Pair<String, String> pair : query) names.add(pair.getFirst());
        ArrayList<String[]> params = new ArrayList<>();
        // A map key that also appears as a query name is dropped here because the map holds only
        // its last value; the query list below adds back each value. Example: query a=1&a=2 with
        // map a=2 yields a=1 and a=2 once each.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!names.contains(entry.getKey())) params.add(new String[]{encodeUtf8(entry.getKey()), encodeUtf8(entry.getValue())});
        }
        for (Pair<String, String> pair : query) params.add(new String[]{encodeUtf8(pair.getFirst()), encodeUtf8(pair.getSecond())});
        // Pairs sort by encoded name, then encoded value, comparing strings by UTF-16 code unit;
        // for example b=2, a=1, a=0 come out as a=0, a=1, b=2.
        Collections.sort(params, new Comparator<String[]>() {
            @Override // java.util.Comparator
            public int compare(String[] a, String[] b) {
                int c = a[0].compareTo(b[0]);
                return c != 0 ? c : a[1].compareTo(b[1]);
            }
        });
        ArrayList<String> parts = new ArrayList<>(params.size());
        for (String[] p : params) parts.add(p[0] + "=" + p[1]);
        // The result is encoded once more, so any = or & in it becomes %3D or %26; the part a=0
        // turns into a%3D0.
        return encodeUtf8(m_2.i0(parts, "&", null, null, null, 62));
    }

    /**
     * HMAC-SHA1 keyed with the UTF-8 bytes of the first argument over the UTF-8 bytes of the
     * second, returned as standard base64 of the 20-byte digest, which is 28 characters ending in
     * =.
     */
    private final String sign(String str, String str2) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(toBytesUtf8(str), "HmacSHA1"));
            byte[] bArrDoFinal = mac.doFinal(toBytesUtf8(str2));
            byte[] data = Arrays.copyOf(bArrDoFinal, bArrDoFinal.length);
            Intrinsics.checkNotNullParameter(data, "data");
            byte[] copy = Arrays.copyOf(data, data.length);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
            return new ByteString(copy).base64();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Values are written as key="value" without further encoding, except oauth_signature, which
     * was percent-encoded before it was stored; a query parameter named like an OAuth key carries
     * its raw query value into the header.
     */
    private final String toHeaderFormat(HashMap<String, String> map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (baseKeys.contains(entry.getKey())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Map sortedMap = B_2.j0(m_2.n0(B_2.i0(linkedHashMap), new Comparator() {
            @Override // java.util.Comparator
            public final int compare(Object o, Object o1) {
                return ComparisonsKt.compareValues((String) ((Pair) o).getFirst(), (String) ((Pair) o1).getFirst());
            }
        }));
        ArrayList arrayList = new ArrayList(sortedMap.size());
        Iterator it2 = sortedMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            arrayList.add(entry2.getKey() + "=\"" + entry2.getValue() + "\"");
        }
        return m_2.i0(arrayList, ", ", null, null, null, 62);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
