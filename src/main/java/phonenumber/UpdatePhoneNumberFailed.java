/*
 * View state reporting a failed phone number update, with the error matched from the failure
 * message. Two states are equal when they hold the same error.
 */
package phonenumber;

import phone.UpdatePhoneNumberError;

public final class UpdatePhoneNumberFailed
extends ViewState {
    public final UpdatePhoneNumberError error;

    public UpdatePhoneNumberFailed(UpdatePhoneNumberError updatePhoneNumberError) {
        this.error = updatePhoneNumberError;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdatePhoneNumberFailed)) {
            return false;
        }
        UpdatePhoneNumberFailed updatePhoneNumberFailed = (UpdatePhoneNumberFailed)object;
        return this.error == updatePhoneNumberFailed.error;
    }

    @Override
    public final int hashCode() {
        // The error must not be null. The phone number collector passes UNKNOWN when the failure
        // message matches no code.
        return this.error.hashCode();
    }

    public final String toString() {
        return "UpdatePhoneNumberFailed(error=" + (Object)((Object)this.error) + ")";
    }
}
