/*
 * Verification event reporting a failed resend of the verification code, together with its mapped
 * error. Equality compares the error by identity.
 */
package phonenumber;

import phone.ResendCodeError;

public final class ResendVerifyCodeFailed
extends VerifyEvent {
    public final ResendCodeError error;

    public ResendVerifyCodeFailed(ResendCodeError resendCodeError) {
        this.error = resendCodeError;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResendVerifyCodeFailed)) {
            return false;
        }
        ResendVerifyCodeFailed resendVerifyCodeFailed = (ResendVerifyCodeFailed)object;
        return this.error == resendVerifyCodeFailed.error;
    }

    @Override
    public final int hashCode() {
        // The verify collector always passes a non-null error, falling back to UNKNOWN when no
        // code matches.
        return this.error.hashCode();
    }

    public final String toString() {
        return "ResendVerifyCodeFailed(error=" + (Object)((Object)this.error) + ")";
    }
}
