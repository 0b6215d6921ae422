/*
 * Click listener for one search history row. It reaches EmoticonPackSearchHistoryFragment through
 * the callbacks of the host's EmoticonListAdapter and launches a coroutine on one of that
 * fragment's view models. Id 0 passes the row's keyword to the shared KeywordSearchViewModel
 * through MessageEmitter. Any other id passes the whole history entity to BillingCheckCoroutine on
 * the fragment's lazily created history view model.
 */
package app.ui.holder;

import app.account2.BillingCheckCoroutine;
import app.account2.KeywordSearchViewModel;
import app.account2.MessageEmitter;
import app.account2.EmoticonPackSearchHistoryViewModel;
import app.coroutines.CoroutineLauncher;
import app.emoticon.EmoticonPackSearchHistoryFragment;
import app.emoticon3.EmoticonPackSearchHistoryEntity;
import app.core.DelegatingHandler;
import app.layout.LoadingBinding;
import kotlin.Lazy;
import app.search.SearchHistoryItem;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import emoticon.ui.EmoticonListAdapter;

public final class SearchClickListener implements View.OnClickListener {
    public final int actionId;
    public final LoadingBinding host;
    public final SearchHistoryItem item;

    /**
     * host.content must be an EmoticonListAdapter whose callbacks target the fragment; otherwise
     * the click throws ClassCastException.
     */
    public SearchClickListener(LoadingBinding host, SearchHistoryItem item, int actionId) {
      this.actionId = actionId;
      this.host = host;
      this.item = item;
   }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                LoadingBinding loadingBinding = this.host;
                SearchHistoryItem item = this.item;
                DelegatingHandler callbacks = ((EmoticonListAdapter)loadingBinding.content).callbacks;
                KeywordSearchViewModel sharedViewModel = ((EmoticonPackSearchHistoryFragment)callbacks.target).viewModel;
                String query = item.data.keyword;
                // Only the keyword string is passed here, not the entity, so the shared view model
                // receives just the text.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(sharedViewModel), null, null, new MessageEmitter(sharedViewModel, null, query), 3);
                return;
            }
            default: {
                LoadingBinding loadingBinding = this.host;
                SearchHistoryItem item = this.item;
                DelegatingHandler callbacks = ((EmoticonListAdapter)loadingBinding.content).callbacks;
                // viewModelLazy creates the view model on its first getValue, so a click here may
                // be its first use.
                EmoticonPackSearchHistoryViewModel viewModel = (EmoticonPackSearchHistoryViewModel)((Lazy)((EmoticonPackSearchHistoryFragment)callbacks.target).viewModelLazy).getValue();
                EmoticonPackSearchHistoryEntity entity = item.data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BillingCheckCoroutine(viewModel, entity, null), 3);
                return;
            }
        }
    }
}
