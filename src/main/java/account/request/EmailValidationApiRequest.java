/*
 * Carries one email string, which Gson writes to JSON under the "email" key for an email
 * validation call. The constructor refuses null, so the rest of the class uses the field without
 * null checks. Requests with equal emails are equal and hash alike.
 */
package account.request;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class EmailValidationApiRequest {

    @SerializedName("email")
    private final String email;

    public EmailValidationApiRequest(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailValidationApiRequest)) {
            return false;
        }
        EmailValidationApiRequest that = (EmailValidationApiRequest) other;
        if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on email with no null check, relying on the constructor having rejected
        // null.
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return HashHelper.concat("EmailValidationApiRequest(email=", this.email, ")");
    }
}
