/*
 * Supplies an owner object for RegisterPasswordFragment's view-model lookups. Kind 0 returns the
 * host activity and any other kind returns the fragment itself. The fragment passes a kind-0 and a
 * kind-1 instance to its two lazy view-model factories.
 */
package app.register;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final RegisterPasswordFragment fragment;

    public FragmentOwnerProvider(RegisterPasswordFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                return activity;
            default:
                return fragment;
        }
    }
}
