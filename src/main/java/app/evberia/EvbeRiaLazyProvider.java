/*
 * Zero-argument function that EvbeRiaFragment passes to its lazy view model factories, fixed by
 * kind at construction. Nothing is looked up until invoke runs, so the activity is fetched on
 * first access to the lazy value rather than when the fragment is built.
 */
package app.evberia;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EvbeRiaLazyProvider extends Lambda<Object> implements Function0<Object> {
    // 0 supplies the hosting activity, any other value the fragment itself.
    public final int kind;
    public final EvbeRiaFragment fragment;

	public EvbeRiaLazyProvider(EvbeRiaFragment evbeRiaFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = evbeRiaFragment;
    }

    private Object lambda$new$1() {
        return this.fragment;
    }

    private Object lambda$new$0() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so kind
        // 0 must only be invoked while it is.
        final FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        return requireActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return lambda$new$0();
            default:
                return lambda$new$1();
        }
    }
}
