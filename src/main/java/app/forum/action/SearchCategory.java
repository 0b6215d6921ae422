package app.forum.action;

/** The tabs of the search result screen, in tab order: posts, forums, users, my posts, images. */
public enum SearchCategory {
    SYLELIN,
    FORUM,
    PLURKER,
    MYSELF,
    IMAGE
}
