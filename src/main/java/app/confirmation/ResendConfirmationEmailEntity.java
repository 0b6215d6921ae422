/*
 * Immutable holder of one nullable error text, whose equals, hashCode and toString all depend on
 * that field alone.
 */
package app.confirmation;

import kotlin.jvm.internal.Intrinsics;

public final class ResendConfirmationEmailEntity {
    public final String errorText;

    public ResendConfirmationEmailEntity(String str) {
        this.errorText = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendConfirmationEmailEntity)) {
            return false;
        }
        ResendConfirmationEmailEntity resendConfirmationEmailEntity = (ResendConfirmationEmailEntity) obj;
        // Intrinsics.areEqual counts two null texts as equal, so two entities without an error
        // text are equal.
        return !Intrinsics.areEqual(this.errorText, resendConfirmationEmailEntity.errorText) ? false : true;
    }

    public int hashCode() {
        String str = this.errorText;
        // A null text hashes to 0, which keeps hashCode consistent with equals.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        return "ResendConfirmationEmailEntity(errorText=" + ((Object) this.errorText) + ")";
    }
}
