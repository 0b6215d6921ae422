/*
 * Action result holding the id of a sylelin whose bookmark was set.
 */
package app.article;

import app.common2.IdListFormatter;

/**
 * Result for a successful bookmark set. Two instances with the same sylelinId are equal.
 */
public final class SetBookmarkSuccess extends SylelinActionResult {
    public final long sylelinId;

    public SetBookmarkSuccess(long j) {
        this.sylelinId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetBookmarkSuccess)) {
            return false;
        }
        return this.sylelinId == ((SetBookmarkSuccess) obj).sylelinId;
    }

    public final int hashCode() {
        long j = this.sylelinId;
        // The high and low halves of the id are folded together, as in Long.hashCode. For example,
        // -1 gives 0xFFFFFFFF ^ 0xFFFFFFFF = 0.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SetBookmarkSuccess(sylelinId=");
        // toString passes the prefix builder, the id and ")" to IdListFormatter.appendLong and
        // returns its result.
        return IdListFormatter.appendLong(this.sylelinId, ")", builder);
    }
}
