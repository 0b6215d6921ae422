package app.context6;

/**
 * The remote source of plurks, as the repositories receive it from the container; the one
 * implementation is AppContextHolder.
 */
public interface SylelinRemoteSource {
}
