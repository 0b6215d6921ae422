/*
 * Immutable value holder for a nullable years count and a nullable days count. Its equality,
 * hashing and text form are all derived from these two fields, always in years-then-days order.
 */
package app.model3;

import id.k;

public final class AnniversaryEntity {
    public final Integer days;
    public final Integer years;

    /**
     * The constructor takes years first, which is the reverse of the field declaration order, so
     * callers that pass arguments by position must follow this signature.
     */
    public AnniversaryEntity(Integer years, Integer days) {
        this.years = years;
        this.days = days;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnniversaryEntity)) {
            return false;
        }
        AnniversaryEntity anniversaryEntity = (AnniversaryEntity) obj;
        if (!k.a(this.years, anniversaryEntity.years)) {
            return false;
        }
        if (k.a(this.days, anniversaryEntity.days)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer years = this.years;
        int i = 0;
        // Combines the fields as the years hash times 31 plus the days hash, with null counting as
        // 0. For example, years=1 and days=2 gives 1*31+2=33.
        int hashCode = (years != null ? years.hashCode() : 0) * 31;
        Integer days = this.days;
        if (days != null) {
            i = days.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "AnniversaryEntity(years=" + this.years + ", days=" + this.days + ")";
    }
}
