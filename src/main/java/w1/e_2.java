package w1;

import android.os.LocaleList;

import java.util.Locale;

/**
 * androidx.core.os.LocaleListCompat as the profile header names it: a list of locales, the first
 * one preferred; a holds the list.
 */
public final class e_2 {
    /** The empty list (LocaleListCompat.getEmptyLocaleList). */
    public static final e_2 b = new e_2(new h_2(LocaleList.getEmptyLocaleList()));

    public final h_2 a;

    public e_2(h_2 list) {
        this.a = list;
    }

    /** A list of the given locales, in order (LocaleListCompat.create). */
    public static e_2 a(Locale... locales) {
        return new e_2(new h_2(new LocaleList(locales)));
    }
}
