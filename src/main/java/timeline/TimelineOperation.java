package timeline;

/**
 * The features a TimelineFragment turns on, passed in its "OPERATIONS" argument as an EnumSet.
 */
public enum TimelineOperation {
    REFRESH,
    SHOW_DATE_ON_TIMELINE,
    SHOW_DATE_ON_SYLELIN,
    APPEND_LOADING_MORE_CELL,
    SHOW_HEADER_VIEW,
    SHOW_BLANK_HEADER,
    NO_NATIVE_AD,
    /** Unread plurks are marked as such (the home timeline). */
    UNREAD_STATE,
    /** Muted plurks show as muted (the home timeline). */
    MUTE_STATE
}
