package app.ui.sheets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.di2.Intrinsics;

import app.priority2.SheetState;

import prefs.AppPreferences;

import animators.SheetAnimator;

import layouts.LoadingBinding;

import scrolling.ScrollingContentParent;

import widgets.CustomView;

/**
 * Shows the loading indicator only for certain sheet states. It stays hidden until told otherwise.
 */
public final class LoadingStateView extends CustomView implements ScrollingContentParent {
	public final LoadingBinding binding;

	@Override
	public final void onStateChanged(SheetAnimator slideListener, SheetState oldState,
				  SheetState newState) {
		Intrinsics.f(oldState, "oldState");
		Intrinsics.f(newState, "newState");
		// Ordinal 5 shows the indicator and ordinal 14 hides it, while other states leave
		// visibility as it is. Reordering SheetState's constants changes which states these are.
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
		Intrinsics.f(context, "context");
		super(context, attrs, 0);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without attaching, so the indicator can be checked before the root is added
		// below.
		View v = inflater.inflate(2131493029, this, false);
		int id = 2131297624;
		SylelinLoadingView loadingView = (SylelinLoadingView) AppPreferences.findChildViewById(v,
				id);
		if (loadingView == null) {
			String resourceName = v.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		ConstraintLayout root = (ConstraintLayout) v;
		LoadingBinding binding = new LoadingBinding(root, loadingView);
		this.binding = binding;
		SylelinLoadingView loadingView2 = (SylelinLoadingView) binding.loadingView;
		// Starts hidden; only the state switch above makes it visible.
		loadingView2.setVisibility(View.GONE);
		addView(root);
	}
}
