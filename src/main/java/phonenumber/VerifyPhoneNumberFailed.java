/*
 * Verification event carrying the error for a failed phone number verification. Equality compares
 * the error by identity, and the hash is the error's own.
 */
package phonenumber;

import phone.VerifyPhoneError;

public final class VerifyPhoneNumberFailed
extends VerifyEvent {
    public final VerifyPhoneError error;

    public VerifyPhoneNumberFailed(VerifyPhoneError verifyPhoneError) {
        this.error = verifyPhoneError;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VerifyPhoneNumberFailed)) {
            return false;
        }
        VerifyPhoneNumberFailed verifyPhoneNumberFailed = (VerifyPhoneNumberFailed)object;
        return this.error == verifyPhoneNumberFailed.error;
    }

    @Override
    public final int hashCode() {
        // The verify collector never passes null here; it uses UNKNOWN when the failure message
        // matches no code.
        return this.error.hashCode();
    }

    public final String toString() {
        return "VerifyPhoneNumberFailed(error=" + (Object)((Object)this.error) + ")";
    }
}
