package app.context;

/**
 * The source behind the emoticon and anonymous-post fetches, as the repositories receive it from
 * the container; the one implementation is ContextBinding.
 */
public interface ContextProvider {
}
