/*
 * Zero-argument callback for RegisterWelcomeActivity whose result depends on kind. Kind 0 builds
 * ThemeColors for the activity. Kind 1 passes an ObserveRepositoryContinuation for the welcome
 * view model, with that view model's scope, to yd.z_2.w and returns Unit. Any other kind does the
 * same with an EmitStateContinuation and returns true.
 */
package app.register;

import androidx.lifecycle.ViewModelKt;

import app.account4.EmitStateContinuation;
import app.account4.ObserveRepositoryContinuation;
import app.account4.ProfileEventsViewModel;
import app.theme2.ThemeColors;

import com.sylelin.android.kotlin.register.view.RegisterWelcomeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class RegisterWelcomeInvoker implements Function0<Object> {
    public final int kind;
    public final RegisterWelcomeActivity activity;

    public RegisterWelcomeInvoker(RegisterWelcomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RegisterWelcomeActivity activity = this.activity;
        switch (kind) {
            case 0:
                int kv = RegisterWelcomeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                return new ThemeColors(activity);
            case 1:
                int kv2 = RegisterWelcomeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProfileEventsViewModel viewModel = activity.getWelcomeViewModel();
                // getClass throws NullPointerException if the view model is null, before its scope
                // is read.
                viewModel.getClass();
                yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new ObserveRepositoryContinuation(viewModel, null), 3);
                return kotlin.Unit.INSTANCE;
            default:
                int lv = RegisterWelcomeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProfileEventsViewModel viewModel2 = activity.getWelcomeViewModel();
                // Same null check as in kind 1, applied before the scope of this view model is
                // read.
                viewModel2.getClass();
                yd.z_2.w(ViewModelKt.getViewModelScope(viewModel2), null, null, new EmitStateContinuation(viewModel2, null), 3);
                return true;
        }
    }
}
