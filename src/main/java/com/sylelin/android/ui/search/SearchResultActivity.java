/*
 * Activity hosting a SearchPageFragment around a lazily created SearchViewModel. On the first
 * onCreate for a view model it moves a NORMAL page to SEARCH_INPUT. It then reads an optional
 * "query_string" extra and, on a fresh start, adds the fragment. onStart hands any query to the
 * view model and switches to results when setQuery returns true.
 */
package com.sylelin.android.ui.search;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import app.timeline2.MultiStepTask;

import app.forum.action.SearchPageFragment;
import app.forum.action.SearchPage;
import app.forum.action.SearchViewModel;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import com.sylelin.android.R;

import base.BaseActivity;

import loader.BitmapLoader;

public final class SearchResultActivity extends BaseActivity {

    public final Object viewModel;
    public String queryString;

    public SearchResultActivity() {
        // LazyThreadSafetyMode.NONE does no locking; the value is only read from onCreate and
        // onStart.
        viewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new MultiStepTask(19, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        final SearchViewModel vm = (SearchViewModel)
                (((LazyHolder)viewModel).getValue());

        // initialized lives on the view model, so this page change runs once for that view model
        // rather than on every onCreate.
        if (!vm.initialized) {
            vm.initialized = true;
            if (vm.currentPage.getValue() == SearchPage.NORMAL) {
                vm.setPage(SearchPage.SEARCH_INPUT);
            }
        }

        final Intent intent = getIntent();
        final Bundle extras = (intent != null) ? intent.getExtras() : null;

        // Stays null when there is no intent, no extras or no such key, and onStart then skips the
        // search.
        this.queryString = (extras != null) ? extras.getString("query_string") : null;

        setContentView(R.layout.activity_search_result);

        FragmentManager actionManager = getSupportFragmentManager();
        // On recreation the fragment manager restores the existing fragment, so a second one is
        // not added.
        if (savedInstanceBundle != null) return;
        a_2 fragmentTransaction = new a_2(actionManager);

        fragmentTransaction.d(R.id.fragment_container, new SearchPageFragment(), "search_result", 1);
        fragmentTransaction.g(false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        final String query = this.queryString;

        if (query != null) {
            final SearchViewModel vm = (SearchViewModel)
                    (((LazyHolder)viewModel).getValue());

            // The search and the switch to the results page happen only when setQuery returns
            // true.
            if (vm.setQuery(query)) {
                vm.performSearch();
                vm.setPage(SearchPage.SEARCH_RESULT);
            }
        }
    }
}
