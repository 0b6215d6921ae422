/*
 * Holds the verification code that Gson writes under verify_code, with equality and hashing based
 * on that code alone.
 */
package app.phone.request;

import id.k;

import com.google.gson.annotations.SerializedName;

public final class VerifyPhoneNumberRequest {

    @SerializedName("verify_code")
    private final String verifyCode;

    public VerifyPhoneNumberRequest(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VerifyPhoneNumberRequest)) return false;

        VerifyPhoneNumberRequest that = (VerifyPhoneNumberRequest) o;

        return k.a(verifyCode, that.verifyCode);
    }

    @Override
    public int hashCode() {
        // verifyCode must be non-null here, or hashing throws NullPointerException.
        return verifyCode.hashCode();
    }

    @Override
    public String toString() {
        return "VerifyPhoneNumberApiRequest(" +
                "verifyCode=" + verifyCode +
                ')';
    }
}
