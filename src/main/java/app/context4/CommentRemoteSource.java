package app.context4;

/**
 * The remote source of the official timeline's plurks, as the repositories receive it from the
 * container; the one implementation is ContextHolder.
 */
public interface CommentRemoteSource {
}
