/*
 * Holds a phone number as country code, local number and number with country code, with value
 * equality over those three fields and a readable toString.
 */
package app.phone2;

import com.google.android.gms.internal.measurement.n2_2;

import id.k;

public final class ResendPhoneVerificationNumberEntity {
    public final Integer countryCode;
    public final String localPhoneNumber;
    public final String phoneNumberWithCountryCode;

    /**
     * Parameter order differs from field order: the local number comes first, then the country
     * code, then the full number. Swapping the two strings at a call site still compiles but
     * stores them in the wrong fields.
     */
    public ResendPhoneVerificationNumberEntity(
        String localPhoneNumber,
        Integer countryCode,
        String phoneNumberWithCountryCode
    ) {
        this.countryCode = countryCode;
        this.localPhoneNumber = localPhoneNumber;
        this.phoneNumberWithCountryCode = phoneNumberWithCountryCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResendPhoneVerificationNumberEntity)) {
            return false;
        }

        ResendPhoneVerificationNumberEntity other = (ResendPhoneVerificationNumberEntity) o;

        Integer ownCountryCode = this.countryCode;
        Integer otherCountryCode = other.countryCode;
        // Fields are compared in declaration order through k.a; any mismatch returns false.
        if (!k.a(ownCountryCode, otherCountryCode)) {
            return false;
        }
        if (!k.a(this.localPhoneNumber, other.localPhoneNumber)) {
            return false;
        }
        if (!k.a(this.phoneNumberWithCountryCode, other.phoneNumberWithCountryCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer code = this.countryCode;
        // Example: code 7 with both strings null gives (7 * 31 + 0) * 31 + 0 = 6727.
        int result = (code == null ? 0 : code.hashCode()) * 31;

        String text = this.localPhoneNumber;

        result = (result + (text == null ? 0 : text.hashCode())) * 31;
      
        text = this.phoneNumberWithCountryCode;

        return result + (text == null ? 0 : text.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ResendPhoneVerificationNumberEntity(countryCode=");
        builder.append(this.countryCode);
        builder.append(", localPhoneNumber=");
        builder.append(this.localPhoneNumber);
        builder.append(", phoneNumberWithCountryCode=");
        return n2_2.j(builder, this.phoneNumberWithCountryCode, ")");
    }
}
