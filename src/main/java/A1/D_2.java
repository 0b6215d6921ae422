package A1;

import android.os.LocaleList;

/** Locale helpers of androidx.core from API 24 on, as the app's code names them. */
public final class D_2 {
    private D_2() {
    }

    /** The user's locales, adjusted to those the app supports first (LocaleList.getAdjustedDefault). */
    public static LocaleList b() {
        return LocaleList.getAdjustedDefault();
    }
}
