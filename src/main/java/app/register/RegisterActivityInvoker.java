package app.register;

import app.theme2.ThemeColors;

import com.sylelin.android.kotlin.register.view.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 always returns true: it pops the back stack, or finishes the activity when the stack holds
 * one entry or none. Any other kind builds ThemeColors for the activity.
 */
public final class RegisterActivityInvoker implements Function0<Object> {
    public final int kind;
    public final RegisterActivity activity;

    public RegisterActivityInvoker(RegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RegisterActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    activity.getSupportFragmentManager().popBackStack();
                } else {
                    activity.finish();
                }
                return true;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                return new ThemeColors(activity);
        }
    }
}
