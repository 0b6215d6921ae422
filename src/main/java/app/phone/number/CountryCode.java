/*
 * Immutable value pairing an ISO country string with a numeric calling code. equals, hashCode and
 * toString are all built from both fields, so instances can serve as map keys or set members.
 */
package app.phone.number;

import id.k;

public final class CountryCode {

    public final String countryISOCode;
    public final int countryCode;

    public CountryCode(String countryISOCode, int countryCode) {
        k.f(countryISOCode, "countryISOCode");
        this.countryISOCode = countryISOCode;
        this.countryCode = countryCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryCode)) {
            return false;
        }
        CountryCode countryCode = (CountryCode) obj;
        return k.a(this.countryISOCode, countryCode.countryISOCode) && this.countryCode == countryCode.countryCode;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with the usual 31 multiplier. For example, with ("US", 1),
        // "US".hashCode() is 85*31+83 = 2718, which gives 2718*31+1 = 84259. Keep this in step
        // with the fields that equals compares.
        return (this.countryISOCode.hashCode() * 31) + this.countryCode;
    }

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("CountryCode(countryISOCode=");
        f.append(this.countryISOCode);
        f.append(", countryCode=");
        f.append(this.countryCode);
        f.append(")");
        return f.toString();
    }
}
