/*
 * View state carrying loaded phone number info: the local number, the display labels of the
 * country codes, and the position of the default code. Equality and hashing cover all three
 * fields.
 */
package phonenumber;

import java.util.ArrayList;

public final class FetchPhoneNumberInfoSuccess
extends ViewState {
    public final String phoneNumber;
    /**
     * Labels have the form "+code (ISO)". They are built in the same order as the view model's
     * items list, so a position here matches the same position there.
     */
    public final ArrayList items;
    public final int defaultPosition;

    public FetchPhoneNumberInfoSuccess(int defaultPosition, String phoneNumber, ArrayList items) {
        this.phoneNumber = phoneNumber;
        this.items = items;
        this.defaultPosition = defaultPosition;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FetchPhoneNumberInfoSuccess)) {
            return false;
        }
        FetchPhoneNumberInfoSuccess fetchPhoneNumberInfoSuccess = (FetchPhoneNumberInfoSuccess)object;
        // phoneNumber is dereferenced without a null check. The collector passes an empty string
        // when no local number exists.
        if (!this.phoneNumber.equals(fetchPhoneNumberInfoSuccess.phoneNumber)) {
            return false;
        }
        if (!this.items.equals(fetchPhoneNumberInfoSuccess.items)) {
            return false;
        }
        return this.defaultPosition == fetchPhoneNumberInfoSuccess.defaultPosition;
    }

    @Override
    public final int hashCode() {
        return (this.phoneNumber.hashCode() * 31 + this.items.hashCode()) * 31 + this.defaultPosition;
    }

    @Override
    public final String toString() {
        return "FetchPhoneNumberInfoSuccess(phoneNumber=" + this.phoneNumber + ", items=" + this.items + ", defaultPosition=" + this.defaultPosition + ")";
    }
}
