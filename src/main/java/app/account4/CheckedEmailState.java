/*
 * An EmailState that holds a non-null email string; instances compare and hash by that string, so
 * two Checked states for the same address are equal.
 */
package app.account4;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedEmailState extends EmailState {
    public final String email;

    public CheckedEmailState(String email) {
        // Throws on null before the field is set, which lets equals and hashCode use email
        // directly.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckedEmailState)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, ((CheckedEmailState) o).email);
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return "Checked(email=" + this.email + ")";
    }
}
