/*
 * A PasswordState that holds a non-null password string; instances compare and hash by that
 * string, so two Checked states with the same text are equal.
 */
package app.account4;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedPasswordState extends PasswordState {
    public final String password;

    public CheckedPasswordState(String password) {
        // Throws on null before the field is set, which lets equals and hashCode use password
        // directly without a null branch.
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckedPasswordState)) {
            return false;
        }
        return Intrinsics.areEqual(this.password, ((CheckedPasswordState) obj).password);
    }

    @Override
    public final int hashCode() {
        return this.password.hashCode();
    }

    @Override
    public final String toString() {
        return "Checked(password=" + this.password + ")";
    }
}
