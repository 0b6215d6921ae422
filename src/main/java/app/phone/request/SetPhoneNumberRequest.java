/*
 * Holds the phone number and region code that Gson writes under phone_number and region_code, with
 * value equality over both fields.
 */
package app.phone.request;

import id.k;

import com.google.gson.annotations.SerializedName;

public final class SetPhoneNumberRequest {

    @SerializedName("phone_number")
    private final String phoneNumber;
    @SerializedName("region_code")
    private final String countryIsoCode;

    public SetPhoneNumberRequest(String phoneNumber, String countryISOCode) {
        this.phoneNumber = phoneNumber;
        this.countryIsoCode = countryISOCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetPhoneNumberRequest)) return false;

        SetPhoneNumberRequest that = (SetPhoneNumberRequest) o;

        if (!k.a(phoneNumber, that.phoneNumber)) return false;
        return k.a(countryIsoCode, that.countryIsoCode);
    }

    @Override
    public int hashCode() {
        // phoneNumber must be non-null or this throws NullPointerException; a null countryIsoCode
        // adds 0, so the result is 31 times the number's hash plus the code's hash.
        int result = phoneNumber.hashCode();
        result = 31 * result + (countryIsoCode != null ? countryIsoCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SetPhoneNumberApiRequest(" +
                "phoneNumber=" + phoneNumber +
                ", countryISOCode=" + countryIsoCode +
                ')';
    }
}
