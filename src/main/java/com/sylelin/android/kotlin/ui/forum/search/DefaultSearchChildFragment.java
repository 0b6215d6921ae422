/*
 * Shows the forum search history as a list and keeps it in step with two ViewModels. Its own
 * DefaultSearchViewModel holds the stored history, while a SearchFragmentViewModel reached through
 * another owner supplies the current keyword and receives keyword clicks. onCreateView builds the
 * binding, styles the views, then registers observers on the view lifecycle: history changes go to
 * the adapter, and each new keyword is added to the history. Tapping a row either deletes that
 * entry by position or posts its text as a keyword click to the parent model. onDestroyView
 * detaches the adapter and drops the binding.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import app.binding.TwoTextListBinding;

import kotlin.Lazy;
import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import id.k;

import app.ui.list3.SearchHistoryAdapter;
import app.ui.list3.SearchHistoryCallback;
import app.ui.list3.SpacingItemDecoration;

import app.editor.input2.ThemeColors2;

import app.dispatch5.LambdaDispatcher;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lazyinit.LazyFactory;

public final class DefaultSearchChildFragment extends Fragment {

	public static final Companion Companion = new Companion(null);

	/** Companion.newInstance for Kotlin callers, which reach the nested class rather than this field. */
	public static DefaultSearchChildFragment newInstance() {
		return Companion.newInstance();
	}
	public static final int $stable = 8;

	/**
	 * Set in onCreateView and cleared in onDestroyView; code that reads it outside the view's life
	 * hits the null check and throws.
	 */
	private TwoTextListBinding binding;
	private final Lazy viewModel;
	private final Lazy parentViewModel;

	/**
	 * Created once with the fragment and reused across view recreations, which is why
	 * onDestroyView must detach it from the old RecyclerView.
	 */
	private final SearchHistoryAdapter searchHistoryAdapter;

	public DefaultSearchChildFragment() {
		Function0 ownerProducer = new FragmentOwnerProducer(this);
		// NONE means the lazy values are not synchronized, so their first read must not race
		// across threads.
		kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.NONE;
		// The history model is resolved from this fragment's own ViewModelStore, because
		// FragmentOwnerProducer returns the fragment itself.
		this.viewModel = LazyFactory.lazy(lazyMode, new DefaultSearchViewModelProducer(this, null, ownerProducer, null, null));
		Function0 ownerProducer2 = new LambdaDispatcher(11, this);
		// The parent model's store comes from whatever owner LambdaDispatcher(11, this) returns
		// when the lazy value is first read.
		this.parentViewModel = LazyFactory.lazy(lazyMode, new SearchFragmentViewModelProducer(this, null, ownerProducer2, null, null));
		this.searchHistoryAdapter = new SearchHistoryAdapter(new SearchHistoryCallback() {
			@Override
			public void onDeleteButtonClick(int i) {
				DefaultSearchChildFragment.this.getViewModel().removeSearchHistory(i);
			}

			@Override
			public void onSearchTextClick(String text) {
				k.f(text, "text");
				// Leaves the history alone; it only emits an OnKeywordButtonClick event on the
				// parent model for its observers to act on.
				DefaultSearchChildFragment.this.getParentViewModel().updateKeywordButtonClickEvent(text);
			}
		});
	}

	/**
	 * Static bridges let DefaultSearchChildCallback reach the private handlers: index 1 calls this
	 * one and index 0 calls the next.
	 */
	public static Unit addSearchHistoryFromObserver(DefaultSearchChildFragment defaultSearchChildFragment, String str) {
		return handleNewSearch(defaultSearchChildFragment, str);
	}

	public static Unit submitSearchHistoryFromObserver(DefaultSearchChildFragment defaultSearchChildFragment, List list) {
		return handleSearchHistory(defaultSearchChildFragment, list);
	}

	/**
	 * Static bridge to resolveParentOwner.
	 */
	public static ViewModelStoreOwner requireParentOwner(DefaultSearchChildFragment defaultSearchChildFragment) {
		return resolveParentOwner(defaultSearchChildFragment);
	}

	private final SearchFragmentViewModel getParentViewModel() {
		return (SearchFragmentViewModel) this.parentViewModel.getValue();
	}

	private final DefaultSearchViewModel getViewModel() {
		return (DefaultSearchViewModel) this.viewModel.getValue();
	}

	/**
	 * requireParentFragment throws IllegalStateException when this fragment is not nested in a
	 * parent fragment, so this works only for a child fragment.
	 */
	private static final ViewModelStoreOwner resolveParentOwner(DefaultSearchChildFragment defaultSearchChildFragment) {
		k.f(defaultSearchChildFragment, "this$0");
		Fragment requireParentFragment = defaultSearchChildFragment.requireParentFragment();
		k.e(requireParentFragment, "requireParentFragment(...)");
		return requireParentFragment;
	}

	/**
	 * Both observers use the view lifecycle, so they stop at onDestroyView and are registered
	 * afresh with new callbacks on each onCreateView. LiveData hands its latest value to a newly
	 * active observer, so a keyword set before the view was rebuilt reaches handleNewSearch again,
	 * which moves it to the front rather than adding a duplicate.
	 */
	private final void setObserver() {
		final LiveData searchHistory = getViewModel().getSearchHistory();
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		Function1 callback = new DefaultSearchChildCallback( this, 0 );
		searchHistory.observe(viewLifecycleOwner, new FunctionObserver(callback));

		LiveData currentKeyword = getParentViewModel().getCurrentKeyword();
		LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
		Function1 callback2 = new DefaultSearchChildCallback( this, 1 );
		currentKeyword.observe( viewLifecycleOwner2, new FunctionObserver(callback2));
	}

	private static final Unit handleSearchHistory(DefaultSearchChildFragment defaultSearchChildFragment, List<String> list) {
		k.f(defaultSearchChildFragment, "this$0");
		// Replaces the adapter's whole list with the latest history each time the LiveData
		// changes.
		defaultSearchChildFragment.searchHistoryAdapter.submitList((List) list);
		return Unit.INSTANCE;
	}

	private static final Unit handleNewSearch(
			DefaultSearchChildFragment defaultSearchChildFragment, String str) {
		k.f(defaultSearchChildFragment, "this$0");
		// A null keyword is ignored; a non-null one goes to addSearchHistory, which puts it at
		// position 0.
		if (str != null) {
			defaultSearchChildFragment.getViewModel().addSearchHistory(str);
		}
		return Unit.INSTANCE;
	}

	private void setView() {
		TwoTextListBinding twoTextListBinding = this.binding;
		// throw null raises a NullPointerException, so setView must run only after onCreateView
		// has assigned the binding.
		if (twoTextListBinding == null) {
			k.l("binding");
			throw null;
		}
		LinearLayout linearLayout = twoTextListBinding.root;
		// Colors are read from the theme by key once per view creation, so a theme change shows
		// only after the view is rebuilt.
		int a = ThemeColors2.theme.getColor("body.background");
		linearLayout.setBackgroundColor(a);


		twoTextListBinding.secondText.setTextColor(ThemeColors2.theme.getColor("body.foreground"));

		twoTextListBinding.firstText.setTextColor(ThemeColors2.theme.getColor("body.foreground"));

		SearchHistoryAdapter searchHistoryAdapter = this.searchHistoryAdapter;
		RecyclerView recyclerView = twoTextListBinding.recyclerView;
		recyclerView.setAdapter(searchHistoryAdapter);
		// Each onCreateView inflates a new RecyclerView, so adding the decoration here does not
		// stack copies.
		recyclerView.addItemDecoration( new SpacingItemDecoration(0, com.bumptech.glide.f_2.p(2), 0, 0));
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		k.f(layoutInflater, "inflater");
		View inflate = layoutInflater.inflate(2131492998, viewGroup, false);
		// i tracks the id being looked up, so if a child view is missing the exception below names
		// that resource.
		int i = 2131297280;
		RecyclerView recyclerView = (RecyclerView) kd.a_2.w(inflate, 2131297280);
		if (recyclerView != null) {
			i = 2131297476;
			TextView textView = (TextView) kd.a_2.w(inflate, 2131297476);
			if (textView != null) {
				i = 2131297478;
				TextView textView2 = (TextView) kd.a_2.w(inflate, 2131297478);
				if (textView2 != null) {
					TwoTextListBinding twoTextListBinding = new TwoTextListBinding(
							(LinearLayout) inflate, recyclerView, textView, textView2);
					// Must be assigned before setView, which reads this.binding.
					this.binding = twoTextListBinding;
					setView();
					setObserver();
					TwoTextListBinding twoTextListBinding2 = this.binding;
					if (twoTextListBinding2 != null) {
						LinearLayout root = twoTextListBinding2.root;
						k.e(root, "getRoot(...)");
						return root;
					}
					k.l("binding");
					throw null;
				}
			}
		}
		// Reached only when one of the three lookups returned null.
		String resourceName = inflate.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onDestroyView() {
		TwoTextListBinding twoTextListBinding = this.binding;
		if (twoTextListBinding != null) {
			// Detaching lets the old RecyclerView and its rows be released while the adapter,
			// owned by the fragment, lives on.
			twoTextListBinding.recyclerView.setAdapter(null);
		}
		this.binding = null;
		super.onDestroyView();
	}

	/**
	 * Kotlin-style companion; the marker constructor only forwards to the private one.
	 */
	public static final class Companion {
		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}

		public final DefaultSearchChildFragment newInstance() {
			DefaultSearchChildFragment defaultSearchChildFragment = new DefaultSearchChildFragment();
			// An empty argument Bundle is attached so getArguments on the new fragment is not
			// null.
			defaultSearchChildFragment.setArguments(new Bundle());
			return defaultSearchChildFragment;
		}

		private Companion() {
		}
	}
}
