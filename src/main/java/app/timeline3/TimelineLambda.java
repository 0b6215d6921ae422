/*
 * Lets the fragment hand out lazy factories and callbacks through one Function0 class. Each
 * instance holds the fragment and a kind, and invoke yields the value for that kind, or Unit for
 * the refresh action. The header and footer adapters embed further TimelineLambda instances in
 * their rows, so pagingHelper, loadMoreFooter and header visibility are read each time a row asks,
 * not when the adapter is built. Every branch first null-checks the fragment.
 */
package app.timeline3;

import kotlin.Unit;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.ItemActions;
import app.clicks.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.timeline.adapter.TimelineItemAdapter;
import timeline.item.TimelineExtendListItem;
import timeline.item.TimelineHeaderListItem;
import timeline.item.TimelineItem;
import kotlin.collections.CollectionsKt;

import com.bumptech.glide.f_2;
import com.sylelin.android.data.ad.AdManager;

import kotlin.jvm.functions.Function0;
import timeline.TimelineOperation;

import compat.FontCompatHelper;

/**
 * One Callback class serves several fragment lambdas, and kind picks which. 0 builds the timeline
 * adapter, 1 answers isHeaderViewVisible, 2 builds the header adapter and 3 the footer adapter. 4
 * joins them into a ConcatAdapter, 5 refreshes, 6 returns loadMoreFooter, and any other value
 * returns pagingHelper.
 */
public final class TimelineLambda implements Function0<Object> {
    // selects which value or action this lambda produces
    public final int kind;
    public final TimelineFragment fragment;

    /**
     * Fragment first, kind second; the kind stays fixed for the life of the instance.
     */
    public TimelineLambda(TimelineFragment timelineFragment, int kind) {
        this.kind = kind;
        this.fragment = timelineFragment;
    }

    @Override
    public final Object invoke() {
        TimelineFragment timelineFragment = this.fragment;
        switch (this.kind) {
            case 0:
                FontCompatHelper companion = TimelineFragment.companion;
                Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                // Builds a new adapter on each call, so a caller wanting one shared adapter has to
                // keep the result.
                return new TimelineAdapter(timelineFragment);
            case 1:
                FontCompatHelper companion2 = TimelineFragment.companion;
                Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                // The boolean is boxed into the Object result and read afresh on each call.
                return timelineFragment.isHeaderViewVisible();
            case 2:
                FontCompatHelper companion3 = TimelineFragment.companion;
                Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                ListAdapter headerAdapter = new TimelineItemAdapter();
                // 7 has no case, so it reaches default and yields the fragment's pagingHelper.
                // Kind 1 tells whether the header row is visible.
                TimelineLambda timelineLambda = new TimelineLambda(timelineFragment, 7);
                TimelineLambda timelineLambda2 = new TimelineLambda(timelineFragment, 1);
                // Two rows in fixed order: an extend row backed by the paging-helper lambda, then
                // a header row holding a CallbackDispatcher built from 14 and the fragment, plus
                // the visibility lambda.
                headerAdapter.submitList(CollectionsKt.listOf(new TimelineItem[]{new TimelineExtendListItem(timelineLambda), new TimelineHeaderListItem(new CallbackDispatcher(14, timelineFragment), timelineLambda2)}));
                return headerAdapter;
            case 3:
                FontCompatHelper companion4 = TimelineFragment.companion;
                Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                ListAdapter footerAdapter = new TimelineItemAdapter();
                // One extend row, whose lambda returns loadMoreFooter whenever the row asks.
                footerAdapter.submitList(f_2.C(new TimelineExtendListItem(new TimelineLambda(timelineFragment, 6))));
                return footerAdapter;
            case 4:
                FontCompatHelper companion5 = TimelineFragment.companion;
                Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                // The array order is the display order: header rows first, then timeline entries,
                // then the footer. Positions inside the timeline adapter are offset by the
                // header's row count.
                RecyclerView.Adapter[] adapters = {(TimelineItemAdapter) timelineFragment.leadingAdapter.getValue(), timelineFragment.getTimelineAdapter(), (TimelineItemAdapter) timelineFragment.trailingAdapter.getValue()};
                return new ConcatAdapter(adapters);
            case 5:
                FontCompatHelper companion6 = TimelineFragment.companion;
                Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                // Ad data refreshes only when NO_NATIVE_AD is off and an AdManager exists; with
                // NO_NATIVE_AD on, adManager is not touched at all. The empty view is hidden and
                // the listener updated in either case.
                if (!timelineFragment.isOperationEnabled(TimelineOperation.NO_NATIVE_AD)) {
                    AdManager adManager = timelineFragment.adManager;
                    if (adManager != null) {
                        adManager.refreshAdData();
                    }
                }
                // 8 is View.GONE.
                timelineFragment.getBinding().emptyView.setVisibility(8);
                ItemActions itemActions = timelineFragment.listener;
                if (itemActions != null) {
                    itemActions.update();
                }
                // An action, so the result is Unit rather than a value.
                return Unit.INSTANCE;
            case 6:
                FontCompatHelper companion7 = TimelineFragment.companion;
                Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                return timelineFragment.loadMoreFooter;
            default:
                FontCompatHelper companion8 = TimelineFragment.companion;
                Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                // Reached for 7 and for every other value outside 0 to 6.
                return timelineFragment.pagingHelper;
        }
    }
}
