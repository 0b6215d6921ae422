package app.forum.action;

/** The load-more state of one search result list (one per search tab). */
public enum LoadMoreMode {
    /** Nothing loaded yet. */
    Initial,
    Loading,
    /** More results exist; reaching the end of the list loads them. */
    LoadMoreAuto,
    /** More results exist; the footer button loads them. */
    LoadMoreManuel,
    NoMoreResult,
    Fail
}
