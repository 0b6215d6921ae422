/*
 * Holds one feedback message, with equality, hashing and text form all based on that message.
 */
package app.feedback2;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

public final class SendFeedbackEntity {
    public final String message;

    public SendFeedbackEntity(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendFeedbackEntity)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((SendFeedbackEntity) obj).message);
    }

    @Override
    public final int hashCode() {
        // A null message hashes to 0, matching areEqual, which treats two nulls as equal.
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("SendFeedbackEntity(message=");
        return n2_2.j(m, this.message, ")");
    }
}
