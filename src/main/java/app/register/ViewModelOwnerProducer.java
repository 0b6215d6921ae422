/*
 * Supplies the owner object for a lazily created view model of RegisterBirthdayFragment: kind 0
 * returns the hosting activity, failing through requireActivity when the fragment is not attached,
 * and any other kind returns the fragment itself.
 */
package app.register;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerProducer extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final RegisterBirthdayFragment fragment;

    public ViewModelOwnerProducer(RegisterBirthdayFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    return activity;
                }
            default:
                return fragment;
        }
    }
}
