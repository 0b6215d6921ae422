package app.sheet;

/**
 * An entry of a post's action sheet. The timelines' handlers (EventActionHandler, and
 * CallbackDispatcher kind 16 for the bookmarks) pick the action by ordinal (0 to 9 in this order),
 * so the order of the constants matters.
 */
public enum SylelinMenuOption {
    SET_AS_READ,
    SHARE,
    SEND_GIFT,
    BOOKMARK,
    BOOKMARK_REMOVE,
    PIN,
    PIN_REMOVE,
    COPY_LINK,
    COPY_CONTENT,
    REPORT
}
