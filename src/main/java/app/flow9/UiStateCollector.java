/*
 * Handles flow values for LoadingTimelineFragment in one of two modes set at construction. Kind 0
 * passes each emitted list to TimelineFragment.reloadPlurks. Any other kind treats values as
 * ReportTask states that show or hide the loading view.
 */
package app.flow9;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

import app.response.coroutine.ReportTask;
import app.response.coroutine.StartLoading;
import app.response.coroutine.InitialAction;

import app.timeline3.TimelineFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class UiStateCollector implements FlowCollector {
    /**
     * 0 selects list handling; every other value selects loading-state handling.
     */
    public final int kind;
    public final LoadingTimelineFragment fragment;

    public UiStateCollector(LoadingTimelineFragment timelineFragment, int kind) {
        this.kind = kind;
        this.fragment = timelineFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The value is cast to a raw List with no element check, so the flow for kind 0
                // must emit lists.
                TimelineFragment.reloadPlurks(this.fragment, (List) obj);
                break;
            default:
                ReportTask uiState = (ReportTask) obj;
                boolean isStart = uiState instanceof StartLoading;
                TimelineFragment timelineFragment = this.fragment;
                if (isStart) {
                    // A StartLoading with isShowLoading false changes nothing, so a load can run
                    // without showing the indicator.
                    if (((StartLoading) uiState).isShowLoading) {
                        // 0 is View.VISIBLE.
                        timelineFragment.getBinding().loadingView.setVisibility(0);
                        break;
                    }
                } else if (!Intrinsics.areEqual(uiState, InitialAction.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    // The load ended: the loading view and the pull-to-refresh spinner go away.
                    timelineFragment.hideLoading();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
