/*
 * Zero-argument callback for RegisterBirthdayFragment whose result depends on kind, with a new
 * object built on every call. Kind 0 builds ThemeColors from the fragment's context. Any other
 * kind builds a DatePickerSheet whose callback is a kind-2 FragmentCallback bound to the fragment.
 */
package app.register;

import android.content.Context;

import app.theme2.ThemeColors;

import callbacks.FragmentCallback;
import companion.BirthdayCompanion;
import kotlin.jvm.internal.Intrinsics;
import app.ui.sheets.DatePickerSheet;
import kotlin.jvm.functions.Function0;

public final class FragmentInvoker implements Function0<Object> {
    public final int kind;
    public final RegisterBirthdayFragment fragment;

    public FragmentInvoker(RegisterBirthdayFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                BirthdayCompanion companion = RegisterBirthdayFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // kind 0 must only be invoked while it is attached.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                return new ThemeColors(context);
            default:
                BirthdayCompanion companion2 = RegisterBirthdayFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return new DatePickerSheet(null, new FragmentCallback(2, fragment));
        }
    }
}
