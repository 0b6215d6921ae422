/*
 * Returns a value from the FilterFragment it holds, chosen by kind: kind 0 returns the fragment's
 * host activity, and any other kind returns the fragment itself.
 */
package app.timeline5;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityGetter extends Lambda implements Function0 {
    public final int kind;
    public final FilterFragment fragment;

    public ActivityGetter(FilterFragment filterFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = filterFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FragmentActivity requireActivity = this.fragment.requireActivity();
                // requireActivity throws if the fragment is not attached, so kind 0 must only be
                // invoked while the fragment has an activity.
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            default:
                return this.fragment;
        }
    }
}
