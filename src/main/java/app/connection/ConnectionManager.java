package app.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.core2.AppUtils;
import app.model5.SylelinApi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's realtime connection to the server (a web socket): reaction subscriptions go out over
 * it and live updates come back to callback. MainActivity keeps it running while the app is open;
 * a connection lost while the app is in the background is marked pendingRefresh and reopened when
 * the app comes back with a network.
 */
public final class ConnectionManager {
    public final CoroutineScope scope;
    public final OkHttpClient client;
    public final AtomicReference<ConnectionStatus> state = new AtomicReference<>(ConnectionStatus.Disconnected);
    // A session token that arrived while the connection was closing; sent once it is open again.
    public final AtomicReference<String> pendingToken = new AtomicReference<>();
    public final AtomicBoolean resumed = new AtomicBoolean(false);
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final AtomicBoolean running = new AtomicBoolean(false);
    // Receives each message the server sends.
    public final AtomicReference<Function1<String, ?>> callback = new AtomicReference<>();
    // Each message the server sends, for the collectors that follow live updates (the reactions
    // store). Nothing is replayed; a collector that falls behind loses the oldest messages.
    public final MutableSharedFlow<String> events = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
    // Each change of the connection (ConnectionEvent), for the application's sync (SyncStartBlock).
    public final MutableSharedFlow<ConnectionEvent> states = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
    private final AtomicReference<WebSocket> socket = new AtomicReference<>();

    public ConnectionManager(CoroutineScope scope, OkHttpClient client) {
        this.scope = scope;
        this.client = client;
    }

    public final boolean isConnected() {
        return state.get() == ConnectionStatus.Connected;
    }

    public final boolean hasNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) AppUtils.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivity != null ? connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()) : null;
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Opens the connection unless it is open or opening, or the app has stopped it. */
    public final void connect() {
        if (!running.get() || !state.compareAndSet(ConnectionStatus.Disconnected, ConnectionStatus.Connecting)) {
            return;
        }
        pendingRefresh.set(false);
        String url = SylelinApi.baseUrl.replaceFirst("^http", "ws") + "/websocket";
        socket.set(client.newWebSocket(new Request.Builder().url(url).build(), new Listener()));
    }

    /** Signs the connection in with the user's session token. */
    public final void authenticate(String token) {
        JSONObject message = new JSONObject();
        try {
            message.put("action", "authenticate");
            message.put("token", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        send(message.toString());
    }

    /** False when there is no open connection to send on. */
    public final boolean send(String message) {
        WebSocket current = socket.get();
        return current != null && isConnected() && current.send(message);
    }

    /** Closes the current connection (the account changed); the next connect opens a new one. */
    public final void close() {
        WebSocket current = socket.get();
        if (current != null && state.compareAndSet(ConnectionStatus.Connected, ConnectionStatus.Disconnecting)) {
            current.close(1000, "closed");
        }
    }

    /** Drops the connection for good: the app is closing. */
    public final void shutdown() {
        WebSocket current = socket.getAndSet(null);
        if (current != null) {
            current.cancel();
        }
        state.set(ConnectionStatus.Disconnected);
        pendingRefresh.set(false);
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            state.set(ConnectionStatus.Connected);
            states.tryEmit(ConnectedState.INSTANCE);
            String token = pendingToken.getAndSet(null);
            if (token != null) {
                authenticate(token);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            events.tryEmit(text);
            Function1<String, ?> listener = callback.get();
            if (listener != null) {
                listener.invoke(text);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            state.set(ConnectionStatus.Disconnecting);
            webSocket.close(1000, null);
            states.tryEmit(new ErrorEvent(code, reason));
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            states.tryEmit(ClosedEvent.INSTANCE);
            lost(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            lost(webSocket);
        }

        // A connection that is still wanted is reopened now in the foreground, or on resume.
        private void lost(WebSocket webSocket) {
            if (!socket.compareAndSet(webSocket, null)) {
                return;
            }
            state.set(ConnectionStatus.Disconnected);
            states.tryEmit(DisconnectedState.INSTANCE);
            if (running.get()) {
                if (resumed.get() && hasNetwork()) {
                    connect();
                } else {
                    pendingRefresh.set(true);
                }
            }
        }
    }
}
