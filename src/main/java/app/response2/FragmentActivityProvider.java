/*
 * Zero-argument supplier over a ForumSylelinFragment. Kind 0 returns the host activity through
 * requireActivity, which throws if the fragment is detached. Every other kind returns the fragment
 * itself.
 */
package app.response2;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentActivityProvider extends Lambda implements Function0 {

    public final int kind;

    public final ForumSylelinFragment fragment;

    public FragmentActivityProvider(ForumSylelinFragment forumSylelinFragment, int kind) {
        // An arity of 0 matches Function0.
        super(0);
        this.kind = kind;
        this.fragment = forumSylelinFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FragmentActivity fragmentActivityRequireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                return fragmentActivityRequireActivity;
            default:
                return this.fragment;
        }
    }
}
