/*
 * A NicknameState with an optional hint string; equality and hash both follow the hint, and a null
 * hint is allowed.
 */
package app.account4;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidNicknameState extends NicknameState {
    public final String hint;

    public InvalidNicknameState(String hint) {
        this.hint = hint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidNicknameState)) {
            return false;
        }
        return Intrinsics.areEqual(this.hint, ((InvalidNicknameState) obj).hint);
    }

    @Override
    public final int hashCode() {
        String str = this.hint;
        // A null hint hashes to 0, matching equals, which treats two null hints as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return "Invalid(hint=" + this.hint + ")";
    }
}
