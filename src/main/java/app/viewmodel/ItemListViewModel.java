/*
 * Keeps a paged list state for one post and loads the next page on request. The constructor seeds
 * the state with hasMore true and isLoading false, exposes it read-only through state, and calls
 * loadItems at once. loadItems marks the state as loading and passes a LoadItemsJob to z_2.w in
 * the view model scope.
 */
package app.viewmodel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import Bd.q_2;
import Bd.w0_2;

import Tc.v_2;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.SylelinApplication;

import java.util.List;

import app.reactions.store.AppPreferencesStore;

import v9.SylelinInfoListReactionsListViewUiState;

import yd.z_2;

public final class ItemListViewModel extends AndroidViewModel {
    public final AppPreferencesStore repository;
    public final String source;
    public final long postId;
    public final w0_2 mutableState;
    public final StateFlow state;

    public ItemListViewModel(
            Context context,
            AppPreferencesStore repository,
            long postId,
            String source
    ) {
        // Throws ClassCastException unless the context is the SylelinApplication instance.
        super((SylelinApplication) context);
        this.repository = repository;
        this.postId = postId;
        this.source = source;
        SylelinInfoListReactionsListViewUiState initial = new SylelinInfoListReactionsListViewUiState(true, false, v_2.t, null);
        this.mutableState = q_2.c(initial);
        this.state = FlowKt.asStateFlow(mutableState);
        // Runs last, because loadItems reads mutableState, which must already be set.
        loadItems();
    }

    public final void loadItems() {
        w0_2 mutableState = this.mutableState;
        SylelinInfoListReactionsListViewUiState currentState = (SylelinInfoListReactionsListViewUiState) mutableState.getValue();

        // Guards against overlapping loads: nothing happens once hasMore is false, or while
        // isLoading is still true from an earlier call.
        if (!currentState.hasMore) return;
        if (currentState.isLoading) return;

        boolean hasMore = currentState.hasMore;
        List items = currentState.items;
        // Keeps hasMore, items and cursor, changing only isLoading to true.
        SylelinInfoListReactionsListViewUiState loadingState = new SylelinInfoListReactionsListViewUiState(hasMore, true, items, currentState.cursor);
        mutableState.p(null, loadingState);

        // The job gets currentState, the snapshot taken before the loading flag was set.
        z_2.w(ViewModelKt.getViewModelScope(this), null, null, new LoadItemsJob(currentState, this, null), 3);
    }
}
