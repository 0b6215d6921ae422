/*
 * Timeline fragment for response listings. Its own ResponseViewModel decides the sort value sent
 * with requests, while a ResponseStore from the activity-level provider caches results keyed by
 * response type id. On view creation it refreshes only when that cache has no entry for this type,
 * then starts four coroutines on the fragment.
 */
package app.evberia;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.e_2;

import app.flow7.ResponseStore;
import app.flow7.ResponseViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import lazyinit.LazyFactory;

import app.timeline3.TimelineFragment;
import app.timeline5.ViewModelFactoryLambda;

public final class EvbeRiaFragment extends TimelineFragment {
    public static final int DEFAULT_TAB = 0;
    public final LazyHolder viewModelLazy;
    public final LazyHolder sharedViewModelLazy;

	public EvbeRiaFragment() {
		// Kind 1 supplies the fragment itself and kind 0 the hosting activity, giving the two
		// lazies different owners.
		EvbeRiaLazyProvider fragmentProvider = new EvbeRiaLazyProvider(this, 1);
		// NONE means no synchronization, so these lazies must first be read from a single thread.
		LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
		this.viewModelLazy = LazyFactory.lazy(lazyMode, new ViewModelFactoryLambda(this, fragmentProvider, 21));
		EvbeRiaLazyProvider activityProvider = new EvbeRiaLazyProvider(this, 0);
		this.sharedViewModelLazy = LazyFactory.lazy(lazyMode, new ViewModelFactoryLambda(this, activityProvider, 20));
	}

	public final String getSortParamName() {
		return "sort_by";
	}

	public final String getSortParamValue() {
		String str;
		ResponseViewModel viewModel = getViewModel();
		// Ordinal 0 maps to "replurk", 1 to "favorite" and 2 to "response"; any other ordinal
		// throws.
		int i = viewModel.responseType.ordinal();
		if (i == 0) {
			str = "replurk";
		} else if (i == 1) {
			str = "favorite";
		} else if (i != 2) {
			throw new NoWhenBranchMatchedException();
		} else {
			str = "response";
		}
		return str;
	}

	public final ResponseViewModel getViewModel() {
		return (ResponseViewModel)((LazyHolder)this.viewModelLazy).getValue();
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		ResponseStore store = (ResponseStore)((LazyHolder)this.sharedViewModelLazy).getValue();
		final int responseTypeId = this.getViewModel().responseType.typeId;
		// A cached entry skips the refresh, so revisiting a response type already in the store
		// reuses its data instead of reloading.
		if (!store.cache.containsKey(responseTypeId)) {
			this.getViewModel().refresh(true);
		}

		e_2.v(this, new LoadPageCoroutine(this, null));
		e_2.v(this, new ObserveStateCoroutine(this, null));
		e_2.v(this, new ForwardFlowCoroutine(this, null));
		e_2.v(this, new ObserveHistoryCoroutine(this, null));
	}
}
