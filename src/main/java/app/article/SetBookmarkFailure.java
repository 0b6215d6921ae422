package app.article;

import app.common2.IdListFormatter;

/**
 * Result for a failed bookmark set. Two instances with the same sylelinId are equal.
 */
public final class SetBookmarkFailure extends SylelinActionResult {
    public final long sylelinId;

    public SetBookmarkFailure(long j) {
        this.sylelinId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetBookmarkFailure)) {
            return false;
        }
        return this.sylelinId == ((SetBookmarkFailure) obj).sylelinId;
    }

    public final int hashCode() {
        long j = this.sylelinId;
        // Same fold as Long.hashCode. For example, sylelinId (1L << 32) | 5 hashes to 1 ^ 5 = 4.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SetBookmarkFailure(sylelinId=");
        return IdListFormatter.appendLong(this.sylelinId, ")", builder);
    }
}
