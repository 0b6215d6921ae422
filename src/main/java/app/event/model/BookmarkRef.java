/*
 * Holds one Bookmark reference in a public final field, set once at construction.
 */
package app.event.model;

import com.sylelin.android.data.bookmark.Bookmark;

public final class BookmarkRef {
    public final Bookmark bookmark;

    public BookmarkRef(Bookmark bookmark, long timestamp) {
        this.bookmark = bookmark;
    }
}
