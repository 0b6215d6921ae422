package app.bookmark.timeline;

/**
 * The mode of the bookmark screen: the plain list (NORMAL), choosing tags for the filter
 * (TAG_SELECT) or searching among the tags (TAG_EDIT).
 */
public enum BookmarkTimelineState {
    NORMAL,
    TAG_SELECT,
    TAG_EDIT
}
