package app.network.callbacks;

/**
 * Implements NetworkCallback and adds no members or state of its own.
 */
public final class EmptyReactionSource implements NetworkCallback {
}
