package app.network.callbacks;

/**
 * The type under which the Koin module files EmptyReactionSource as a second key. It declares no
 * members: the source is looked up, never called.
 */
public interface NetworkCallback {
}
