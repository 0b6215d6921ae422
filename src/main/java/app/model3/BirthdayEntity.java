/*
 * Immutable value holder for a year, a month and a day, each nullable. The constructor assigns
 * them without checks, so partial or out-of-range dates are stored as given. equals, hashCode and
 * toString all walk the fields in year, month, day order.
 */
package app.model3;

import id.k;

public final class BirthdayEntity {
    public final Integer day;
    public final Integer month;
    public final Integer year;

    public BirthdayEntity(Integer year, Integer month, Integer day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BirthdayEntity)) {
            return false;
        }
        BirthdayEntity birthdayEntity = (BirthdayEntity) obj;
        if (!k.a(this.year, birthdayEntity.year)) {
            return false;
        }
        if (!k.a(this.month, birthdayEntity.month)) {
            return false;
        }
        if (k.a(this.day, birthdayEntity.day)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer year = this.year;
        int i = 0;
        // Folds the fields left to right with multiplier 31, and a null field adds 0. For example,
        // year=2000, month=5, day=3 gives (2000*31+5)*31+3=1922158.
        int hashCode = (year != null ? year.hashCode() : 0) * 31;
        Integer month = this.month;
        int hashCode2 = (hashCode + (month != null ? month.hashCode() : 0)) * 31;
        Integer day = this.day;
        if (day != null) {
            i = day.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "BirthdayEntity(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ")";
    }
}
