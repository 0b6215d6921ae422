package app.context2;

/**
 * The remote source of bookmarks and unread plurks, as the repositories receive it from the
 * container; the one implementation is ContextHolder.
 */
public interface ItemSource {
}
