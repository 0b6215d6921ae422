/*
 * Flow collector for RegisterWelcomeActivity whose handling depends on kind. Kind 0 takes a
 * PasswordStrengthState. For strong and medium it shows a short toast from a string resource, for
 * weak it finishes the activity, and for any other state it throws NoWhenBranchMatchedException.
 * Any other kind takes a String, formats it into a localized string and sets it on the binding's
 * label. Both branches return Unit.
 */
package app.register;

import android.widget.TextView;

import app.account4.PasswordStrengthState;
import app.account4.PasswordStrengthLevel;
import app.adapter.DialogUtils;
import kotlinx.coroutines.flow.FlowCollector;

import com.sylelin.android.kotlin.register.view.RegisterWelcomeActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import layouts.ActivityRegisterWelcomeBinding;

import kotlin.NoWhenBranchMatchedException;

public final class RegisterWelcomeCollector implements FlowCollector {
    public final int kind;
    public final RegisterWelcomeActivity activity;

    public RegisterWelcomeCollector(RegisterWelcomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        RegisterWelcomeActivity activity = this.activity;
        switch (kind) {
            case 0:
                PasswordStrengthState event = (PasswordStrengthState) value;
                // States are compared with equals against the shared constants rather than by
                // identity.
                if (Intrinsics.areEqual(event, PasswordStrengthLevel.strong)) {
                    DialogUtils.showToastRes(activity, 2131887471, 0);
                } else if (Intrinsics.areEqual(event, PasswordStrengthLevel.medium)) {
                    DialogUtils.showToastRes(activity, 2131887222, 0);
                } else if (Intrinsics.areEqual(event, PasswordStrengthLevel.weak)) {
                    activity.finish();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                String event2 = (String) value;
                ActivityRegisterWelcomeBinding binding = activity.binding;
                // If the activity has not yet set its binding, this throws
                // UninitializedPropertyAccessException instead of writing the label, so values
                // must only arrive after the binding is set.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // The collected String is the format argument for the resource string.
                String localizedText = activity.getString(2131887498, event2);
                ((TextView) binding.label).setText(localizedText);
                return unit;
        }
    }
}
