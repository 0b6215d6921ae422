/*
 * Routes values from four of EvbeRiaFragment's flows to the fragment, with kind choosing the
 * handler: 0 reloads the timeline list, 1 handles refresh actions, 2 handles loading events and
 * any other value handles load results. Each emit does its work synchronously and returns Unit
 * without suspending.
 */
package app.evberia;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowCollector;

import app.flow7.LoadFailure;
import app.flow7.LoadResult;
import app.flow7.LoadSuccess;
import app.flow7.LoadingStart;
import app.flow7.ProcessLambda;
import app.flow7.RefreshAction;
import app.flow7.RefreshState;
import app.flow7.ResponseViewModel;
import app.flow7.ScrollToTopEvent;
import app.flow7.EvbeRiaAction;
import app.flow7.EvbeRiaEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import app.timeline3.TimelineFragment;

public final class EvbeRiaFlowCollector implements FlowCollector {
	// Selects which of the fragment's flows this collector handles.
	public final int kind;
	public final EvbeRiaFragment fragment;

	public EvbeRiaFlowCollector(EvbeRiaFragment evbeRiaFragment, int i) {
		this.kind = i;
		this.fragment = evbeRiaFragment;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		Object result = Unit.INSTANCE;
		EvbeRiaFragment fragment = this.fragment;
		switch (kind) {
			case 0:
				TimelineFragment.reloadPlurks(fragment, (List) obj);
				break;
			case 1:
				EvbeRiaAction evbeRiaAction = (EvbeRiaAction) obj;
				// RefreshAction cancels the running load, launches ProcessLambda in the view model
				// scope, then calls refresh(true); RefreshState only cancels and calls
				// refresh(false), with no relaunch.
				if (Intrinsics.areEqual(evbeRiaAction, RefreshAction.INSTANCE)) {
					int defaultTab = EvbeRiaFragment.DEFAULT_TAB;
					ResponseViewModel viewModel = fragment.getViewModel();
					// Cancelling first keeps the old loading job from running alongside the new
					// refresh.
					Job job = viewModel.loadingJob;
					if (job != null) {
						job.cancel(null);
					}
					CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ProcessLambda(viewModel, null), 3);
					viewModel.refresh(true);
				} else if (evbeRiaAction instanceof RefreshState) {
					int defaultTab2 = EvbeRiaFragment.DEFAULT_TAB;
					ResponseViewModel viewModel2 = fragment.getViewModel();
					Job job2 = viewModel2.loadingJob;
					if (job2 != null) {
						job2.cancel(null);
					}
					viewModel2.refresh(false);
				} else {
					// Any other action type throws, mirroring an exhaustive Kotlin when.
					throw new NoWhenBranchMatchedException();
				}
				break;
			case 2:
				EvbeRiaEvent evbeRiaEvent = (EvbeRiaEvent) obj;
				if (evbeRiaEvent instanceof LoadingStart) {
					// The loading view is made visible (0 is View.VISIBLE) only when isShowLoading
					// is set; otherwise LoadingStart changes nothing.
					if (((LoadingStart) evbeRiaEvent).isShowLoading) {
						fragment.getBinding().loadingView.setVisibility(0);
					}
				} else if (evbeRiaEvent instanceof ScrollToTopEvent) {
					fragment.hideLoading();
					fragment.finishLoadingMore();
				} else {
					throw new NoWhenBranchMatchedException();
				}
				break;
			default:
				LoadResult loadResult = (LoadResult) obj;
				// A LoadFailure is only logged; LoadSuccess scrolls to the top; any other result
				// throws.
				if (!(loadResult instanceof LoadFailure)) {
					if (Intrinsics.areEqual(loadResult, LoadSuccess.INSTANCE)) {
						fragment.scrollToTop(false);
					} else {
						throw new NoWhenBranchMatchedException();
					}
				} else {
					int logResult = Log.d("EvbeRiaFragment", "LoadFailure");
					new Integer(logResult);
				}
				break;
		}
		return result;
	}
}
