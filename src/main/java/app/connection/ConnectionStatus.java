package app.connection;

/** Where the realtime connection (ConnectionManager) stands. */
public enum ConnectionStatus {
    Disconnected,
    Connecting,
    Connected,
    Disconnecting
}
