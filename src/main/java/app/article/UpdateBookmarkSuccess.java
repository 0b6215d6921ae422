/*
 * Action result holding the id of a bookmark that was updated. Two instances are equal when their
 * bookmarkId is equal.
 */
package app.article;

import app.common2.IdListFormatter;

public final class UpdateBookmarkSuccess extends SylelinActionResult {
    public final long bookmarkId;

    public UpdateBookmarkSuccess(long j) {
        this.bookmarkId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBookmarkSuccess)) {
            return false;
        }
        return this.bookmarkId == ((UpdateBookmarkSuccess) obj).bookmarkId;
    }

    public final int hashCode() {
        long j = this.bookmarkId;
        // Folds the id the same way as Long.hashCode: id 7 has no high bits, so its hash is 7.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdateBookmarkSuccess(bookmarkId=");
        return IdListFormatter.appendLong(this.bookmarkId, ")", builder);
    }
}
