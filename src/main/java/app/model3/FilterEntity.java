/*
 * Immutable holder of two nullable integer settings and a nullable keyword string. equals,
 * hashCode and toString each cover all three fields in porn, anonymous, keywords order. Because
 * equals and hashCode use the same fields, two instances with identical values behave as the same
 * key in hash-based collections.
 */
package app.model3;

import com.google.android.gms.internal.measurement.n2_2;

import id.k;

public final class FilterEntity {
    public final Integer anonymous;
    public final String keywords;
    public final Integer porn;

    /**
     * Nothing is validated here, so null or any integer value is kept as passed.
     */
    public FilterEntity(Integer porn, Integer anonymous, String keywords) {
        this.porn = porn;
        this.anonymous = anonymous;
        this.keywords = keywords;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterEntity)) {
            return false;
        }
        FilterEntity filterEntity = (FilterEntity) obj;
        if (!k.a(this.porn, filterEntity.porn)) {
            return false;
        }
        if (!k.a(this.anonymous, filterEntity.anonymous)) {
            return false;
        }
        if (k.a(this.keywords, filterEntity.keywords)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer porn = this.porn;
        int i = 0;
        // A null field contributes 0 to the hash. For example, porn=1 with anonymous and keywords
        // both null gives (1*31+0)*31+0=961.
        int hashCode = (porn != null ? porn.hashCode() : 0) * 31;
        Integer anonymous = this.anonymous;
        int hashCode2 = (hashCode + (anonymous != null ? anonymous.hashCode() : 0)) * 31;
        String keywords = this.keywords;
        if (keywords != null) {
            i = keywords.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FilterEntity(porn=");
        builder.append(this.porn);
        builder.append(", anonymous=");
        builder.append(this.anonymous);
        builder.append(", keywords=");
        // The keywords value and the closing parenthesis are passed to n2_2.j together with the
        // builder instead of being appended here, and its result is returned unchanged.
        return n2_2.j(builder, this.keywords, ")");
    }
}
