package w1;

import android.os.LocaleList;

import java.util.Locale;

/** The platform LocaleList behind a w1.e_2 (LocaleListCompat's platform wrapper). */
public final class h_2 {
    public final LocaleList list;

    public h_2(LocaleList list) {
        this.list = list;
    }

    public Locale get(int index) {
        return this.list.get(index);
    }
}
