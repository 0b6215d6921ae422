/*
 * Builds objects for a TimelineTabFragment, with kind choosing which. Kind 0 creates the
 * TimelineTabsAdapter from the fragment's context, its adManagersLazy value, its tabStateHelper
 * and its child fragment manager. Any other kind creates an array of three AdManagers. Kind 0
 * reads adManagersLazy, so building the adapter forces that lazy value to be produced first.
 */
package app.timeline5;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.sylelin.android.data.ad.AdManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TimelinePagerFactory implements Function0 {
    public final int kind;
    public final TimelineTabFragment fragment;

    public TimelinePagerFactory(TimelineTabFragment timelineTabFragment, int i) {
        this.kind = i;
        this.fragment = timelineTabFragment;
    }

    @Override
    public final Object invoke() {
        TimelineTabFragment timelineTabFragment = this.fragment;
        switch (this.kind) {
            case 0:
                kotlin.reflect.KProperty[] properties = TimelineTabFragment.viewBindingProperties;
                // This throws at once if the held fragment is null, before requireContext is
                // reached.
                Intrinsics.checkNotNullParameter(timelineTabFragment, "this$0");
                Context requireContext = timelineTabFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                AdManager[] adManagerArr = (AdManager[]) timelineTabFragment.adManagersLazy.getValue();
                // The child fragment manager is used, so the page fragments belong to this tab
                // fragment rather than to the activity.
                FragmentManager childFragmentManager = timelineTabFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                return new TimelineTabsAdapter(requireContext, adManagerArr, timelineTabFragment.tabStateHelper, childFragmentManager);
            default:
                kotlin.reflect.KProperty[] delegatedProperties = TimelineTabFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(timelineTabFragment, "this$0");
                // The array length of 3 is what TimelineTabsAdapter takes the tab position modulo,
                // so tabs past the third reuse a manager.
                AdManager[] managers = new AdManager[3];
                for (int i = 0; i < 3; i++) {
                    Context firstContext = timelineTabFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(firstContext, "requireContext(...)");
                    new AdManager(firstContext, 0, null);
                    Context secondContext = timelineTabFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(secondContext, "requireContext(...)");
                    new AdManager(secondContext, 0, null);
                    Context thirdContext = timelineTabFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(thirdContext, "requireContext(...)");
                    managers[i] = new AdManager(thirdContext, 0, null);
                }
                return managers;
        }
    }
}
