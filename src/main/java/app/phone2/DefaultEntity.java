/*
 * Holds a country ISO code and a numeric country code as a pair with value equality. equals passes
 * both fields to k.a, and hashCode combines them as 31 times the ISO code's hash plus the code's
 * hash, with a null field counting as zero. toString prints both fields.
 */
package app.phone2;

import id.k;

public final class DefaultEntity {
    public final String countryISOCode;
    public final Integer countryCode;

    public DefaultEntity(String countryISOCode, Integer countryCode) {
        this.countryISOCode = countryISOCode;
        this.countryCode = countryCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultEntity)) {
            return false;
        }

        DefaultEntity other = (DefaultEntity) o;

        String ownIsoCode = this.countryISOCode;
        String otherIsoCode = other.countryISOCode;
        if (!k.a(ownIsoCode, otherIsoCode)) {
            return false;
        }
        if (!k.a(this.countryCode, other.countryCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String isoCode = this.countryISOCode;
        // Example: a null ISO code and country code 44 give 0 * 31 + 44 = 44, since an Integer
        // hashes to its own value.
        int result = (isoCode == null ? 0 : isoCode.hashCode()) * 31;
        Integer code = this.countryCode;
        return result + (code == null ? 0 : code.hashCode());
    }

    @Override
    public final String toString() {
        return "DefaultEntity(countryISOCode=" + this.countryISOCode + ", countryCode=" + this.countryCode + ")";
    }
}
