package app.article;

import app.common2.IdListFormatter;

/**
 * Equality and hash depend only on sylelinId, so two successes for the same sylelin are equal.
 */
public final class DeleteSylelinSuccess extends SylelinActionResult {
    public final long sylelinId;

    public DeleteSylelinSuccess(long sylelinId) {
        this.sylelinId = sylelinId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteSylelinSuccess)) {
            return false;
        }
        DeleteSylelinSuccess success = (DeleteSylelinSuccess) o;
        return sylelinId == success.sylelinId;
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
        StringBuilder builder = new StringBuilder("DeleteSylelinSuccess(sylelinId=");
        return IdListFormatter.appendToString(sylelinId, ")", builder);
    }
}
