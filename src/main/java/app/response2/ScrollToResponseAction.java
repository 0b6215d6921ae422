/*
 * Value-like UiAction naming the response to scroll to. Equality and hashing depend on responseId
 * alone.
 */
package app.response2;

import app.common2.IdListFormatter;

public final class ScrollToResponseAction extends UiAction {

    public final long responseId;

    public ScrollToResponseAction(long responseId) {
        this.responseId = responseId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollToResponseAction)) {
            return false;
        }
        // Two actions are equal exactly when their ids match; for example, two actions built with
        // id 5 are equal.
        return this.responseId == ((ScrollToResponseAction) obj).responseId;
    }

    @Override
    public final int hashCode() {
        long responseId = this.responseId;
        // Folds the 64-bit id into 32 bits the same way Long.hashCode does, which keeps it
        // consistent with equals.
        return (int) (responseId ^ (responseId >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ScrollToResponse(responseId=");
        return IdListFormatter.appendAndBuild(this.responseId, ")", builder);
    }
}
