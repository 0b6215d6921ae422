package app.connection

/**
 * A change of the realtime connection (ConnectionManager.states), in the order the socket goes
 * through them: connected, the server's close with its code, closed, and disconnected once the
 * socket is gone (after a close or a failure).
 */
sealed interface ConnectionEvent

/** The socket is open. */
object ConnectedState : ConnectionEvent {
    override fun toString(): String = "Connected"
}

/** The socket is gone, closed or failed; a wanted connection is reopened later. */
object DisconnectedState : ConnectionEvent {
    override fun toString(): String = "Disconnected"
}

/** The server closes the socket with code (1000 for a normal close). */
class ErrorEvent(@JvmField val code: Int, @JvmField val reason: String) : ConnectionEvent {
    override fun toString(): String = "Error(code=$code, reason=$reason)"
}

/** Both sides have closed the socket. */
object ClosedEvent : ConnectionEvent {
    override fun toString(): String = "Closed"
}
