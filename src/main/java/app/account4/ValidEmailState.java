/*
 * An EmailState with an optional hint string; equality and hash both follow the hint, and a null
 * hint is allowed.
 */
package app.account4;

import kotlin.jvm.internal.Intrinsics;

public final class ValidEmailState extends EmailState {
    public final String hint;

    public ValidEmailState(String hint) {
        this.hint = hint;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidEmailState)) {
            return false;
        }
        return Intrinsics.areEqual(this.hint, ((ValidEmailState) o).hint);
    }

    @Override
    public final int hashCode() {
        String str = this.hint;
        // A null hint hashes to 0, matching equals, which treats two null hints as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return "Valid(hint=" + this.hint + ")";
    }
}
