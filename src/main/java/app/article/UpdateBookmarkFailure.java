/*
 * Action result holding the id of a bookmark whose update failed. Two instances are equal when
 * their bookmarkId is equal.
 */
package app.article;

import app.common2.IdListFormatter;

public final class UpdateBookmarkFailure extends SylelinActionResult {
    public final long bookmarkId;

    public UpdateBookmarkFailure(long j) {
        this.bookmarkId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBookmarkFailure)) {
            return false;
        }
        return this.bookmarkId == ((UpdateBookmarkFailure) obj).bookmarkId;
    }

    public final int hashCode() {
        long j = this.bookmarkId;
        // Folds the 64-bit id into an int as Long.hashCode does. For example, id 3L << 32 gives 3
        // ^ 0 = 3.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdateBookmarkFailure(bookmarkId=");
        return IdListFormatter.appendLong(this.bookmarkId, ")", builder);
    }
}
