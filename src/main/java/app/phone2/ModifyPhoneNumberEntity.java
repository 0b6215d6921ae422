/*
 * Holds a phone number as four final fields: country code, local number, number with country code
 * and country ISO code. It gives value equality over all four. Unlike GetPhoneNumberEntity it has
 * no verified flag. equals, hashCode and toString each walk the fields in declaration order.
 */
package app.phone2;

import com.google.android.gms.internal.measurement.n2_2;

import id.k;

public final class ModifyPhoneNumberEntity {
    public final Integer countryCode;
    public final String localPhoneNumber;
    public final String phoneNumberWithCountryCode;
    public final String countryISOCode;

    /**
     * Arguments are stored unchecked, so any field may be null; hashCode counts a null field as
     * zero.
     */
    public ModifyPhoneNumberEntity(
        Integer countryCode,
        String localPhoneNumber,
        String phoneNumberWithCountryCode,
        String countryISOCode
    ) {
        this.countryCode = countryCode;
        this.localPhoneNumber = localPhoneNumber;
        this.phoneNumberWithCountryCode = phoneNumberWithCountryCode;
        this.countryISOCode = countryISOCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModifyPhoneNumberEntity)) {
            return false;
        }

        ModifyPhoneNumberEntity other = (ModifyPhoneNumberEntity) o;

        Integer ownCountryCode = this.countryCode;
        Integer otherCountryCode = other.countryCode;
        // Fields are compared in declaration order through k.a; the first mismatch returns false
        // and the later fields are not checked.
        if (!k.a(ownCountryCode, otherCountryCode)) {
            return false;
        }
        if (!k.a(this.localPhoneNumber, other.localPhoneNumber)) {
            return false;
        }
     
        if (!k.a(this.phoneNumberWithCountryCode, other.phoneNumberWithCountryCode)) {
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

        // Worked example: country code 1 and three null strings give ((1 * 31 + 0) * 31 + 0) * 31
        // + 0 = 29791.
        int result = (code == null ? 0 : code.hashCode()) * 31;
        String text = this.localPhoneNumber;

        result = (result + (text == null ? 0 : text.hashCode())) * 31;
      
        text = this.phoneNumberWithCountryCode;
        
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        String isoCode = this.countryISOCode;
        
        return result + (isoCode == null ? 0 : isoCode.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ModifyPhoneNumberEntity(countryCode=");
        builder.append(this.countryCode);
        builder.append(", localPhoneNumber=");
        builder.append(this.localPhoneNumber);
        builder.append(", phoneNumberWithCountryCode=");
        builder.append(this.phoneNumberWithCountryCode);
        builder.append(", countryISOCode=");
        return n2_2.j(builder, this.countryISOCode, ")");
    }
}
