package callbacks;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import app.register.RegisterBirthdayFragment;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * The date picked in the birthday sheet (year, month from 1, day) goes into the birthday field of
 * RegisterBirthdayFragment as year-month-day ("1990-01-31"); the field's text watcher takes it from
 * there. kind is the number the fragment gives this callback.
 */
public final class FragmentCallback implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Fragment fragment;

    public FragmentCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object year, Object month, Object day) {
        String date = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
        ((RegisterBirthdayFragment) fragment).getViewBinding().birthdayText.setText(date);
        return Unit.INSTANCE;
    }
}
