package app.article;

import app.common2.IdListFormatter;

/**
 * Equality and hash depend only on sylelinId, so two failures for the same sylelin are equal.
 */
public final class FetchBookmarkFailure extends SylelinActionResult {
    public final long sylelinId;

    public FetchBookmarkFailure(long sylelinId) {
        this.sylelinId = sylelinId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchBookmarkFailure)) {
            return false;
        }
        FetchBookmarkFailure failure = (FetchBookmarkFailure) o;
        return sylelinId == failure.sylelinId;
    }

    @Override
    public final int hashCode() {
        // Folds the high and low 32 bits. For example, sylelinId 4294967301 (2^32 + 5) hashes to 1 ^
        // 5 = 4.
        long sylelinId = this.sylelinId;
        return (int) (sylelinId ^ (sylelinId >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FetchBookmarkFailure(sylelinId=");
        return IdListFormatter.appendToString(sylelinId, ")", builder);
    }
}
