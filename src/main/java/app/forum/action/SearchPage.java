package app.forum.action;

/**
 * The page the search screen shows: its start page (NORMAL), the keyword being typed
 * (SEARCH_INPUT) or the results (SEARCH_RESULT). SearchObserver switches on the declaration order.
 */
public enum SearchPage {
    NORMAL,
    SEARCH_INPUT,
    SEARCH_RESULT
}
