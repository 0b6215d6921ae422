/*
 * Runs blocking HTTP requests on one OkHttp client and returns each response as a ToolbarListener
 * carrying status, reason phrase, a header map and the whole body as text. execute builds the
 * request from the caller's headers, method and optional bytes, runs it through the Firebase
 * Performance wrapper, then flattens the headers and reads the body before returning. close
 * releases the client's threads, idle connections, pool cleanup and cache.
 */
package net.jalvovia;

import app.consent.ConnectionPool;
import app.dispatch3.HttpMethod;
import app.media.MediaTypeParser;
import app.network.HttpExecutor;
import app.report.ErrorReporter;
import app.toolbar.ToolbarListener;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.connection.RealConnection;

public final class HttpFetcher implements HttpExecutor {

    public static final MediaType FORM_CONTENT_TYPE = MediaTypeParser.parse("application/x-www-form-urlencoded");

    public final OkHttpClient client;

    /**
     * Creates a new instance of {@link HttpFetcher}.
     */
    public HttpFetcher () {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Connecting fails after 60 s, while reads and writes may each wait up to 86,400,000 ms,
        // which is 24 hours, before timing out.
        builder.connectTimeout = Util.checkDuration (60000L, unit);
        builder.readTimeout = Util.checkDuration (86400000L, unit);
        builder.writeTimeout = Util.checkDuration (86400000L, unit);

        this.client = new OkHttpClient (builder);
    }

    @Override
    public ToolbarListener execute(HashMap<String, String> headers,
                      HttpMethod method,
                      String url,
                      byte[] postData
    ) throws IOException {

        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        String m = method.name();
        int iii = url.hashCode();

        ProgressRequestBody req = null;

        // A body is attached only when bytes are given and ErrorReporter.permitsRequestBody
        // accepts the method name. The lookup is case-sensitive, so a "content-type" key gets the
        // form type here and is still sent as a header below.
        if (postData != null && ErrorReporter.permitsRequestBody(m)) {
            MediaType contentType;
            if (headers.containsKey("Content-Type")) {
                contentType = MediaTypeParser.parse(headers.get("Content-Type"));
            } else {
                contentType = FORM_CONTENT_TYPE;
            }
            req = new ProgressRequestBody(ProgressRequestBody.TYPE_BYTE_ARR, contentType, postData, iii);
        }

        requestBuilder.method(m, req);

        // addHeader appends rather than replaces, so each map entry is sent as given.
        if (!headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        final Request connection = requestBuilder.build();
        final Call response1 = client.newCall(connection);
        // Blocks until the response headers arrive; network failures and timeouts surface here as
        // IOException.
        final Response httpResponse = FirebasePerfOkHttpClient.execute(response1);
        final Headers httpHeaders = httpResponse.headers;
        final HashMap<String, String> headerMap = new HashMap<>();

        Set<String> names;
        final Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        // A case-insensitive set merges repeated or differently cased names into one key, and
        // Headers.get returns the last value for a name, so of two Set-Cookie lines only the
        // second reaches headerMap.
        TreeSet treeSet = new TreeSet<>(comparator);
        int i = 0;
        for (int size = httpHeaders.size(); i < size; i = i + 1){
            treeSet.add (httpHeaders.name(i));
        }
        names = Collections.unmodifiableSet(treeSet);

        for (String header : names) {
            headerMap.put(header, httpHeaders.get(header));
        }

        // Stays empty when there is no body. A failure while reading it is passed on to the caller.
        String responseString = "";
        ResponseBody body = httpResponse.body;
        if (body != null) {
            try {
                // OkHttp unzips on its own only when it added Accept-Encoding itself, and it then
                // removes Content-Encoding. If the caller asked for gzip, the header stays and the
                // body is unzipped here and decoded as UTF-8 in 65,536-char reads.
                if ("gzip".equalsIgnoreCase(httpHeaders.get("content-encoding"))) {
                    char[] buffer = new char[8 * 8 * 1024];
                    StringBuilder sb = new StringBuilder();
                    Reader reader = new InputStreamReader(new GZIPInputStream(body.source().inputStream()), StandardCharsets.UTF_8);
                    int bytesRead;
                    while ((bytesRead = reader.read(buffer, 0, buffer.length)) > 0) {
                        sb.append(buffer, 0, bytesRead);
                    }
                    responseString = sb.toString();
                } else {
                    // string() uses the charset from the response Content-Type, or UTF-8 when none
                    // is given.
                    responseString = body.string();
                }
            } catch (IOException e) {
                throw e;
            } finally {
                body.close();
            }
        }

        int statusCode = httpResponse.code;
        String reasonPhrase = httpResponse.message;
        final ToolbarListener httpResp = new ToolbarListener(statusCode, reasonPhrase, headerMap);
        httpResp.body = responseString;
        return httpResp;
    }

    @Override
    public void close() throws IOException {
        // Shutdown lets queued asynchronous calls finish but rejects new ones.
        final ThreadPoolExecutor executorService = (ThreadPoolExecutor) client.dispatcher.executorService();
        executorService.shutdown();
        final ConnectionPool connectionPool = (ConnectionPool) client.connectionPool.delegate;
        final Iterator<RealConnection> iterator = ((ConcurrentLinkedQueue) connectionPool.connections).iterator();

        while (iterator.hasNext()) {
            final RealConnection connection = iterator.next();

            Socket socketToClose = null;
            // Checking and evicting under the connection's lock keeps a call from claiming the
            // connection in between. Busy connections stay pooled, and noNewExchanges bars reuse
            // of an evicted one.
            synchronized (connection) {
                if (connection.calls.isEmpty()) {
                    iterator.remove();
                    connection.noNewExchanges = true;
                    socketToClose = connection.socket;
                }
            }

            // The socket is closed outside the lock, and closeQuietly ignores any error.
            if (socketToClose != null) Util.closeQuietly(socketToClose);
        }

        // Stop the cleanup task once no connections remain.
        if (((ConcurrentLinkedQueue) connectionPool.connections).isEmpty()) {
            final TaskQueue executor = (TaskQueue) connectionPool.cleanupQueue;
            executor.cancelAll();
        }
        Cache cache = client.cache;
        if (cache != null) cache.close();
    }
}
