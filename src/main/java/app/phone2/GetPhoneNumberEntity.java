/*
 * Carries a phone number as five final fields: country code, local number, number with country
 * code, a verified flag and a country ISO code. equals, hashCode and toString all visit the fields
 * in that same order. A field added to one of them must be added to all three, or equal objects
 * may stop hashing alike.
 */
package app.phone2;

import com.google.android.gms.internal.measurement.n2_2;

import id.k;

public final class GetPhoneNumberEntity {
    public final Integer countryCode;
    public final String localPhoneNumber;
    public final String phoneNumberWithCountryCode;
    public final boolean isPhoneVerified;
    public final String countryISOCode;

    /**
     * Nothing is checked here: each of the four reference arguments may be null and is stored as
     * given.
     */
    public GetPhoneNumberEntity(
        Integer countryCode,
        String localPhoneNumber,
        String phoneNumberWithCountryCode,
        boolean isPhoneVerified, 
        String countryISOCode
    ) {
        this.countryCode = countryCode;
        this.localPhoneNumber = localPhoneNumber;
        this.phoneNumberWithCountryCode = phoneNumberWithCountryCode;
        this.isPhoneVerified = isPhoneVerified;
        this.countryISOCode = countryISOCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetPhoneNumberEntity)) {
            return false;
        }

        GetPhoneNumberEntity other = (GetPhoneNumberEntity) o;

        Integer ownCountryCode = this.countryCode;
        Integer otherCountryCode = other.countryCode;
        if (!k.a(ownCountryCode, otherCountryCode)) {
            return false;
        }
        if (!k.a(this.localPhoneNumber, other.localPhoneNumber)) {
            return false;
        }
        if (!k.a(this.phoneNumberWithCountryCode, other.phoneNumberWithCountryCode)) {
            return false;
        }
        // The boolean is compared directly, while the other four fields go through k.a; the first
        // mismatch ends the method with false.
        if (this.isPhoneVerified != other.isPhoneVerified) {
            return false;
        }

        String ownIsoCode = this.countryISOCode;
        String otherIsoCode = other.countryISOCode;
        if (!k.a(ownIsoCode, otherIsoCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer code = this.countryCode;
        
        // Each step multiplies the running total by 31 before the next field is added, so the same
        // values in a different field order give a different hash; a null field adds zero.
        int result = (code == null ? 0 : code.hashCode()) * 31;
        String text = this.localPhoneNumber;

        result = (result + (text == null ? 0 : text.hashCode())) * 31;
      
        text = this.phoneNumberWithCountryCode;
        
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        boolean verified = this.isPhoneVerified;
        
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this matches
        // hashing the flag as a Boolean.
        result = (result + (verified ? 1231 : 1237)) * 31;
        String isoCode = this.countryISOCode;
        
        return result + (isoCode == null ? 0 : isoCode.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetPhoneNumberEntity(countryCode=");
        builder.append(this.countryCode);
        builder.append(", localPhoneNumber=");
        builder.append(this.localPhoneNumber);
        builder.append(", phoneNumberWithCountryCode=");
        builder.append(this.phoneNumberWithCountryCode);
        builder.append(", isPhoneVerified=");
        builder.append(this.isPhoneVerified);
        builder.append(", countryISOCode=");
        return n2_2.j(builder, this.countryISOCode, ")");
    }
}
