/*
 * Function0 that returns the host activity of the given fragment; ForumSearchResultFragment hands
 * one to each of its two view model factories.
 */
package app.forum.action;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RequireActivityProvider extends Lambda implements Function0 {
    public final int kind;

    public final ForumSearchResultFragment fragment;

    public RequireActivityProvider(ForumSearchResultFragment forumSearchResultFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = forumSearchResultFragment;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing; kind only tells apart the instances built with 0 and 1.
        switch (this.kind) {
            case 0: {
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this must only run while it is.
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            default: {
                FragmentActivity requireActivity2 = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                return requireActivity2;
            }
        }
    }
}
