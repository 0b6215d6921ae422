/*
 * Refresh header for a pull-to-refresh layout that shows a loading indicator only in certain
 * refresh states. The constructor builds the binding and hides the indicator. onStateChanged then
 * switches its visibility as the layout reports each new state.
 */
package app.ui.sheets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

import kotlin.jvm.internal.Intrinsics;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import prefs.AppPreferences;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import layouts.RefreshHeaderLoadingBinding;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public final class LoadingStateView extends SimpleComponent implements RefreshHeader {
	public final RefreshHeaderLoadingBinding binding;

	@Override
	public final void onStateChanged(RefreshLayout slideListener, RefreshState oldState,
				  RefreshState newState) {
		Intrinsics.checkNotNullParameter(oldState, "oldState");
		Intrinsics.checkNotNullParameter(newState, "newState");
		// The cases match enum ordinals, so reordering the RefreshState constants would change
		// which states show or hide the indicator. Any other state leaves the visibility as it
		// was.
		switch (newState.ordinal()) {
			case 5:
				SylelinLoadingView loadingView = (SylelinLoadingView) binding.loadingView;
				loadingView.setVisibility(View.VISIBLE);
				break;
			case 14:
				SylelinLoadingView loadingView2 = (SylelinLoadingView) binding.loadingView;
				loadingView2.setVisibility(View.GONE);
				break;
		}
	}

	public LoadingStateView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		Intrinsics.checkNotNullParameter(context, "context");
		LayoutInflater inflater = LayoutInflater.from(context);
		// The layout is inflated without attaching it, so the required child can be checked first.
		// addView adds the root only once the binding exists.
		View v = inflater.inflate(2131493029, this, false);
		int id = 2131297624;
		SylelinLoadingView loadingView = (SylelinLoadingView) AppPreferences.findChildViewById(v,
				id);
		if (loadingView == null) {
			String resourceName = v.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		ConstraintLayout root = (ConstraintLayout) v;
		RefreshHeaderLoadingBinding binding = new RefreshHeaderLoadingBinding(root, loadingView);
		this.binding = binding;
		SylelinLoadingView loadingView2 = (SylelinLoadingView) binding.loadingView;
		// The indicator starts hidden and becomes visible only after a state with ordinal 5
		// arrives.
		loadingView2.setVisibility(View.GONE);
		addView(root);
	}
}
