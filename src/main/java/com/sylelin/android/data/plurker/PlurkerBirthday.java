/*
 * Holds a birthday as a year and a 1-based month and day, validating month and day on
 * construction. It compares itself with another birthday or a Calendar date and computes an age
 * from the current date.
 */
package com.sylelin.android.data.plurker;

import java.util.Calendar;

import app.profile.model.PlurkerBirthdayEntity;

public class PlurkerBirthday {
    public int year = 0;

    // Possible values for month and day
    // :month => 1..12,
    // :day => 1..31
    public int month = 0;
    public int day = 0;


    public static PlurkerBirthday from(PlurkerBirthdayEntity e) {
        return new PlurkerBirthday(e.year, e.month, e.day);
    }

    /**
     * Any exception, including a null argument or out-of-range fields, gives null instead of a
     * copy.
     */
    public static PlurkerBirthday newInstance(PlurkerBirthday birthday) {
        try {
            return new PlurkerBirthday(birthday.year, birthday.month, birthday.day);
        } catch (Exception ignore) {}

        return null;
    }

    public PlurkerBirthday(int year, int month, int day) {
        setBirthday(year, month, day);
    }

    /**
     * An invalid month or day throws IllegalArgumentException. year is already written before
     * month and day are checked.
     */
    public void setBirthday(int birthday_year, int birthday_month, int birthday_day) {
        // A year of 0 means the year is unknown and is stored as 1970. Day is checked against
        // 1..31 whatever the month.
        this.year = (birthday_year == 0) ? 1970 : birthday_year;
        if (birthday_month < 1 || birthday_month > 12) {
            throw new IllegalArgumentException("Date is invalid");
        }

        if (birthday_day < 1 || birthday_day > 31) {
            throw new IllegalArgumentException("Date is invalid");
        }

        this.month = birthday_month;
        this.day = birthday_day;
    }


    /**
     * With a null argument, only the placeholders 1970-1-1 or 0-0-0 count as equal. Otherwise all
     * three fields must match.
     */
    public boolean compareDayAndYear(PlurkerBirthday birthdayObj) {
        if (birthdayObj == null) {
            if ((year == 1970 && month == 1 && day == 1) ||
                (year == 0 && month == 0 && day == 0)) {
                return true;
            } else {
                return false;
            }
        }
        if (year == birthdayObj.year &&
            month == birthdayObj.month &&
            day == birthdayObj.day) {
            return true;
        } else {
            return false;
        }
    }

    public boolean compareDayOfYear(Calendar now) {
        int today_month = now.get(Calendar.MONTH);
        int today_day = now.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, so March is 2 and matches a stored month of 3.
        if ((this.month == (today_month + 1)) && (this.day == today_day)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Year is ignored, so birthdays in different years with the same month and day match.
     */
    public boolean compareDayOfYear(PlurkerBirthday birthdayObj) {
        if ((this.month == birthdayObj.month) &&
            (this.day == birthdayObj.day)) {
            return true;
        } else {
            return false;
        }
    }

    public int getAge() {
        Calendar now = Calendar.getInstance();

        // Subtracts one extra year while this year's birthday is still ahead: an earlier month, or
        // the same month with an earlier day. For a birthday in month 6 day 10 of year Y, on month
        // 6 day 1 of Y+34 the result is 33.
        if (((now.get(Calendar.MONTH) + 1) <= this.month) &&
            (((now.get(Calendar.MONTH) + 1) != this.month) ||
            (now.get(Calendar.DAY_OF_MONTH) < this.day))) {
            return (now.get(Calendar.YEAR) - this.year - 1);
        }

        return now.get(Calendar.YEAR) - this.year;
    }

    public String getDateString() {
        // No zero padding: year 1970, month 3, day 5 gives 1970-3-5.
        return this.year + "-" + this.month + "-" + this.day;
    }
}
