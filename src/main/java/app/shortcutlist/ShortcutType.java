package app.shortcutlist;

/** The categories the search page offers to browse: forums, the Sylelin news, the anonymous plurks and topics. */
public enum ShortcutType {
    FORUMS,
    SYLELIN_NEWS,
    ANONYMOUS,
    TOPICS
}
