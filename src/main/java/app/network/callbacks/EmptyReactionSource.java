package app.network.callbacks;

/**
 * Implements Album and adds no members or state of its own.
 */
public final class EmptyReactionSource implements Album {
}
