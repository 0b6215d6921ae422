package app.account2;

/**
 * What the emoticon pack search screen shows under the search field: the pack list (DEFAULT), the
 * search history (HISTORY) or a search result (RESULT).
 */
public enum LoadStatus {
    DEFAULT,
    HISTORY,
    RESULT
}
