package app.register;

import app.theme2.ThemeColors;

import com.sylelin.android.kotlin.register.view.RegisterActivity;

import app.di2.Intrinsics;

/**
 * Kind 0 always returns true and finishes the activity only when E() reports one or fewer; any
 * other kind builds ThemeColors for the activity.
 */
public final class RegisterActivityInvoker implements functions.Callback {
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
                String pv = RegisterActivity.firstStepTag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.getSupportFragmentManager().E() > 1) {
                    activity.getSupportFragmentManager().Q();
                } else {
                    activity.finish();
                }
                return true;
            default:
                String pv2 = RegisterActivity.firstStepTag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                return new ThemeColors(activity);
        }
    }
}
