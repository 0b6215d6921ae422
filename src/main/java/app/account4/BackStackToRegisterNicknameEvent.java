/*
 * A SignUpEvent that holds one message string; two instances are equal exactly when their messages
 * are equal under Intrinsics.areEqual, and hashCode follows the message's own hash.
 */
package app.account4;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackToRegisterNicknameEvent extends SignUpEvent {
    public final String message;

    public BackStackToRegisterNicknameEvent(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackStackToRegisterNicknameEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((BackStackToRegisterNicknameEvent) o).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The printed name ends in Page rather than Event, so log searches must use this form.
        return "BackStackToRegisterNicknamePage(message=" + this.message + ")";
    }
}
