/*
 * Immutable holder for a local phone number, a raw map of codes and a default CountryCode, with
 * value-style equals, hashCode and toString over all three fields.
 */
package app.phone.number;

import id.k;

import java.util.Map;

public final class PhoneNumberInfo {

    /**
     * May be null; hashCode uses 0 for it in that case.
     */
    public final String localPhoneNumber;
    public final Map codes;
    public final CountryCode defaultCode;

    public PhoneNumberInfo(String localPhoneNumber, Map codes, CountryCode defaultCode) {
        this.localPhoneNumber = localPhoneNumber;
        this.codes = codes;
        this.defaultCode = defaultCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneNumberInfo)) {
            return false;
        }
        PhoneNumberInfo phoneNumberInfo = (PhoneNumberInfo) obj;
        return k.a(this.localPhoneNumber, phoneNumberInfo.localPhoneNumber) && k.a(this.codes, phoneNumberInfo.codes) && k.a(this.defaultCode, phoneNumberInfo.defaultCode);
    }

    @Override
    public final int hashCode() {
        String str = this.localPhoneNumber;
        // Combines the fields in declaration order as (numberHash*31 + codesHash)*31 +
        // defaultHash. With a null number, an empty map (hash 0) and a default of ("US", 1), the
        // result is just the default's own 84259.
        return this.defaultCode.hashCode() + (this.codes.hashCode() + (str == null ? 0 : str.hashCode()) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "PhoneNumberInfo(localPhoneNumber=" + this.localPhoneNumber + ", codes=" + this.codes + ", defaultCode=" + this.defaultCode + ")";
    }
}
