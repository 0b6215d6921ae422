package app.context5;

/**
 * The remote source of topic data (a topic's details and plurks), as the repositories receive it
 * from the container; the one implementation is ContextHolder.
 */
public interface ProfileRemoteSource {
}
