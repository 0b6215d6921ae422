/*
 * A BirthdayState carrying the submitted birthday string, with value equality: two Checked states
 * are equal, and hash alike, exactly when their birthday strings are equal.
 */
package app.account4;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

public final class Checked extends BirthdayState {
    public final String birthday;

    public Checked(String str) {
        super();
        // Null is rejected at construction, which is why hashCode below can call
        // birthday.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(str, "birthday");
        this.birthday = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Checked)) {
            return false;
        }
        return Intrinsics.areEqual(this.birthday, ((Checked) other).birthday);
    }

    @Override
    public final int hashCode() {
        return this.birthday.hashCode();
    }

    @Override
    public final String toString() {
        return n2_2.j(new StringBuilder("Checked(birthday="), this.birthday, ")");
    }
}
