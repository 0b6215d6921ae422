/*
 * Holds the error_text value of a resend-confirmation response, which Gson maps through the
 * SerializedName key; no constructor or setter assigns the field, so only deserialization can fill
 * it.
 */
package app.account3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ResendConfirmationEmailDto {
    @SerializedName("error_text")
    private final String errorText = null;

    public final String getErrorText() {
        return this.errorText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendConfirmationEmailDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorText, ((ResendConfirmationEmailDto) obj).errorText);
    }

    @Override
    public final int hashCode() {
        String str = this.errorText;
        // A null errorText hashes to 0, which matches equals, where two null values compare equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return "ResendConfirmationEmailDto(errorText=" + this.errorText + ")";
    }
}
