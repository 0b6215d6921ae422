/*
 * Supplies the owner object for the view model holders of SearchSuggestionsFragment: kind 0
 * returns the fragment's host activity, and any other kind returns the fragment itself.
 */
package app.forum.action;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final int kind;
    public final SearchSuggestionsFragment fragment;

    public ActivityProvider(SearchSuggestionsFragment searchFragment3, int i) {
        super(0);
        this.kind = i;
        this.fragment = searchFragment3;
    }

    @Override
    public final Object invoke() {
        SearchSuggestionsFragment searchFragment3 = this.fragment;
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so kind 0 must only be invoked while it is attached.
                FragmentActivity requireActivity = searchFragment3.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            default:
                return searchFragment3;
        }
    }
}
