package app.sheet;

/**
 * An entry of a post's action sheet. The timeline's handler picks the action by ordinal (0 to 9
 * in this order), so the order of the constants matters.
 */
public enum SylelinMenuOption {
    SET_AS_READ,
    SHARE,
    BOOKMARK_REMOVE,
    BOOKMARK,
    DELETE,
    PIN,
    PIN_REMOVE,
    COPY_LINK,
    COPY_CONTENT,
    REPORT,
    SEND_GIFT
}
