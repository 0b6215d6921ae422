/*
 * Immutable year, month and day value whose equality, hash and text form come from the three int
 * fields, so two instances holding the same numbers compare equal and hash alike.
 */
package app.profile.model;

import app.core.HashHelper;

public final class PlurkerBirthdayEntity {
    public final int year;
    public final int month;
    public final int day;

    public PlurkerBirthdayEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31, matching the field order used by equals: year 2000,
        // month 1, day 2 gives (2000*31+1)*31+2 = 1922033.
        return (((this.year * 31) + this.month) * 31) + this.day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlurkerBirthdayEntity)) {
            return false;
        }
        PlurkerBirthdayEntity birthdayEntity = (PlurkerBirthdayEntity) o;
        if (this.year != birthdayEntity.year) {
            return false;
        }
        if (this.month != birthdayEntity.month) {
            return false;
        }
        if (this.day != birthdayEntity.day) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Text is built in field order, and the day value and closing parenthesis are passed to
        // HashHelper.appendValue along with the builder.
        return HashHelper.appendValue(new StringBuilder("PlurkerBirthdayEntity(year=").append(this.year).append(", month=").append(this.month)
                .append(", day="), this.day, ")");
    }
}
