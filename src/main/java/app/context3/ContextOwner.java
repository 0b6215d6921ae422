package app.context3;

/**
 * The source behind the statistics fetches (top replurks and the like), as the repositories receive
 * it from the container; the one implementation is ContextProvider.
 */
public interface ContextOwner {
}
