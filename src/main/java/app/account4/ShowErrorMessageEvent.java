/*
 * A SignUpEvent that holds one error message string; two instances are equal exactly when their
 * messages are equal under Intrinsics.areEqual, and hashCode follows the message's hash.
 */
package app.account4;

import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorMessageEvent extends SignUpEvent {
    public final String errorMessage;

    public ShowErrorMessageEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowErrorMessageEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorMessage, ((ShowErrorMessageEvent) o).errorMessage);
    }

    @Override
    public final int hashCode() {
        return this.errorMessage.hashCode();
    }

    @Override
    public final String toString() {
        // The printed name drops the Event suffix, so log searches must use this form.
        return "ShowErrorMessage(errorMessage=" + this.errorMessage + ")";
    }
}
