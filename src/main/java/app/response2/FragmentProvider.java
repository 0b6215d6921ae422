/*
 * A zero-argument function over a ResponseEditorFragment. That fragment's constructor passes it,
 * with kind 1 and with kind 0, into the two lazy view-model factories it builds.
 */
package app.response2;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final ResponseEditorFragment fragment;

    public FragmentProvider(ResponseEditorFragment responseEditorFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = responseEditorFragment;
    }

    // Kind 0 supplies the hosting activity, any other kind the fragment itself.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so kind 0 may only be invoked while it is attached.
                FragmentActivity fragmentActivityRequireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                return fragmentActivityRequireActivity;
            default:
                return this.fragment;
        }
    }
}
