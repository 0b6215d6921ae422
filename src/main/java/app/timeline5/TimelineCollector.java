/*
 * Handles values emitted by several flows on behalf of one FilterFragment, with kind choosing what
 * each value is and what it drives. Kinds 0 to 2 feed the sylelin list and the float action panel.
 * Kinds 3 and 4 react to sync events and failures. Kind 5 decides whether to post UpdateSelection
 * or ClearSelection to the timeline view model. The default branch reacts to those same two events
 * by redrawing the first item or refreshing the state. Every branch works directly on the fragment
 * and returns Unit without suspending.
 */
package app.timeline5;

import app.flow.CollectableFlow;

import app.timeline.adapter.TimelineItemAdapter;

import android.util.Log;

import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import app.profile.model.SylelinEntity;

import feed.ClearSelection;
import feed.ForumOverviewEvent;
import app.feed2.TimelineScreenViewModel;
import feed.UpdateSelection;

import floataction.FloatActionPanel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import app.feed.flow.SylelinRepository;

import app.sync2.ErrorEvent;
import app.sync2.MarkedReadEvent;
import app.sync2.StartEvent;
import app.sync2.ScrollAwareFabHolder;
import sync.SyncFailure;
import app.sync2.ReportTask;
import sync.SyncHidden;
import sync.SyncNone;

public final class TimelineCollector implements FlowCollector {
    /**
     * Values 0 to 5 each have their own branch in emit. Any other value falls through to the
     * ForumOverviewEvent branch.
     */
    public final int kind;
    public final FilterFragment fragment;

    public TimelineCollector(FilterFragment filterFragment, int i) {
        this.kind = i;
        this.fragment = filterFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        boolean isFirst;
        SylelinEntity pinnedSylelin = null;
        Object latest = null;
        Unit unit = Unit.INSTANCE;
        FilterFragment filterFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                List plurks = (List) obj;
                int init = FilterFragment.CLASS_INIT;
                // The pinned sylelin is looked up only on timeline type 1 with no filter active.
                // Otherwise null is passed and nothing is pinned.
                if (filterFragment.getState().timelineType == 1 && !filterFragment.isFilterActive()) {
                    UserObject userObject = User.INSTANCE.getUserObject();
                    if (userObject != null) {
                        // This is null when the pinned id has no entry in the sylelin cache.
                        pinnedSylelin = (SylelinEntity) ((Map) filterFragment.getTimelineViewModel().repository.plurksFlow.getValue()).get(userObject.pinnedSylelinId);
                    }
                }
                filterFragment.submitPlurks(plurks, false, pinnedSylelin);
                return unit;
            }
            case 1: {
                int intValue = ((Number) obj).intValue();
                FloatActionPanel floatActionPanel = filterFragment.getFloatActionPanel();
                // The panel can be null. In that case the count update is skipped, but the rest
                // of the branch still runs.
                if (floatActionPanel != null) {
                    // The panel gets the emitted count together with whether a filter is currently
                    // active.
                    floatActionPanel.updateCount(intValue, filterFragment.isFilterActive());
                }
                return unit;
            }
            case 2: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FloatActionPanel floatActionPanel = filterFragment.getFloatActionPanel();
                if (floatActionPanel != null) {
                    // Unlike case 1, the emitted boolean is passed where isFilterActive() would
                    // go, and the count is read again through getCount().
                    floatActionPanel.updateCount(filterFragment.getCount(), booleanValue);
                }
                ((TimelineItemAdapter) filterFragment.leadingAdapter.getValue()).notifyDataSetChanged();
                filterFragment.getState().refresh(booleanValue, true, true, true);
                return unit;
            }
            case 3: {
                ScrollAwareFabHolder syncEvent = (ScrollAwareFabHolder) obj;
                // A StartEvent whose isShowLoading is false changes nothing.
                if (syncEvent instanceof StartEvent) {
                    if (((StartEvent) syncEvent).isShowLoading) {
                        int init = FilterFragment.CLASS_INIT;
                        CollectableFlow loadingState = filterFragment.getSettings().itemsState;
                        SyncHidden syncHidden = SyncHidden.INSTANCE;
                        // getClass() is called only so that a null itemsState throws
                        // NullPointerException before set is reached.
                        loadingState.getClass();
                        loadingState.set(null, syncHidden);
                    }
                } else {
                    // Any event that is neither a StartEvent nor ReportTask throws
                    // NoWhenBranchMatchedException.
                    if (!Intrinsics.areEqual(syncEvent, ReportTask.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int init = FilterFragment.CLASS_INIT;
                    CollectableFlow loadingState = filterFragment.getSettings().itemsState;
                    SyncNone syncNone = SyncNone.INSTANCE;
                    loadingState.getClass();
                    // ReportTask resets itemsState to SyncNone first, then hides loading and ends
                    // any load-more in progress.
                    loadingState.set(null, syncNone);
                    filterFragment.hideLoading();
                    filterFragment.finishLoadingMore();
                }
                return unit;
            }
            case 4: {
                SyncFailure syncFailure = (SyncFailure) obj;
                if (Intrinsics.areEqual(syncFailure, ErrorEvent.INSTANCE)) {
                    // The log call's return value is boxed and discarded, so ErrorEvent has no
                    // effect beyond the log line.
                    int logResult = Log.d("MainTimelineList", "load failure");
                    new Integer(logResult);
                } else {
                    // Any failure other than ErrorEvent or MarkedReadEvent throws
                    // NoWhenBranchMatchedException.
                    if (!Intrinsics.areEqual(syncFailure, MarkedReadEvent.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int init = FilterFragment.CLASS_INIT;
                    // MarkedReadEvent starts a new load of the page. ErrorEvent is only logged.
                    filterFragment.getState().refresh(filterFragment.isFilterActive(), false, !filterFragment.isFilterActive(), false);
                }
                return unit;
            }
            case 5: {
                ((Number) obj).longValue();
                int init = FilterFragment.CLASS_INIT;
                TimelineScreenViewModel timelineViewModel = filterFragment.getTimelineViewModel();
                int timelineType = filterFragment.getState().timelineType;
                List<Object> currentList = filterFragment.getTimelineAdapter().getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                timelineViewModel.getClass();
                long longValue = ((Number) timelineViewModel.selectedId.getValue()).longValue();
                // Selection is handled only on timeline type 1. On every other type this branch
                // does nothing.
                if (timelineType == 1) {
                    Long lastId = timelineViewModel.lastSelectedId;
                    // lastSelectedId is updated before anything is posted, so the same selectedId
                    // emitted twice in a row posts at most once.
                    if (lastId == null || longValue != lastId.longValue()) {
                        timelineViewModel.lastSelectedId = Long.valueOf(longValue);
                        SylelinEntity firstSylelin = (SylelinEntity) Tc.m_2.d0(currentList);
                        // The value -1 means no selection. Any other id counts as a selection.
                        int hasSelection = longValue != -1 ? 1 : 0;
                        if (firstSylelin == null) {
                            // With no first item, ClearSelection is posted only when an id is
                            // selected. With no selection, nothing is posted.
                            if (hasSelection != 0) {
                                timelineViewModel.post(ClearSelection.INSTANCE);
                            }
                        } else {
                            long firstId = firstSylelin.id;
                            if (firstId == longValue) {
                                isFirst = true;
                            } else {
                                isFirst = false;
                            }
                            // find the most recently posted sylelin in the list
                            Iterator<Object> it = currentList.iterator();
                            if (it.hasNext()) {
                                latest = it.next();
                                if (it.hasNext()) {
                                    // Only a strictly later posted value replaces the current
                                    // candidate, so ties keep the earlier item. For posted values
                                    // 5, 9, 9, the second item wins.
                                    Comparable latestPosted = ((SylelinEntity) latest).posted;
                                    do {
                                        Object next = it.next();
                                        Comparable posted = ((SylelinEntity) next).posted;
                                        if (latestPosted.compareTo(posted) < 0) {
                                            latest = next;
                                            latestPosted = posted;
                                        }
                                    } while (it.hasNext());
                                }
                            }
                            SylelinEntity latestSylelin = (SylelinEntity) latest;
                            boolean isLatest = false;
                            // isLatest is true when the newest item is the same sylelin as
                            // firstSylelin. It stays false on an empty list.
                            if (latestSylelin != null && latestSylelin.id == firstId) {
                                isLatest = true;
                            }
                            // Examples: selectedId -1 with the newest item equal to the first
                            // posts UpdateSelection. selectedId 42 with first id 42 posts
                            // UpdateSelection. selectedId 42 with first id 7 posts ClearSelection.
                            if ((hasSelection == 0 && isLatest) || (hasSelection != 0 && isFirst)) {
                                timelineViewModel.post(UpdateSelection.INSTANCE);
                            } else {
                                timelineViewModel.post(ClearSelection.INSTANCE);
                            }
                        }
                    }
                }
                return unit;
            }
            default: {
                ForumOverviewEvent forumOverviewEvent = (ForumOverviewEvent) obj;
                if (Intrinsics.areEqual(forumOverviewEvent, UpdateSelection.INSTANCE)) {
                    int init = FilterFragment.CLASS_INIT;
                    // UpdateSelection redraws only adapter position 0.
                    filterFragment.getTimelineAdapter().notifyItemChanged(0);
                } else {
                    // Any event other than UpdateSelection or ClearSelection throws
                    // NoWhenBranchMatchedException.
                    if (!Intrinsics.areEqual(forumOverviewEvent, ClearSelection.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int init = FilterFragment.CLASS_INIT;
                    // ClearSelection triggers the same refresh arguments as a MarkedReadEvent in
                    // case 4.
                    filterFragment.getState().refresh(filterFragment.isFilterActive(), false, !filterFragment.isFilterActive(), false);
                }
                return unit;
            }
        }
    }
}
