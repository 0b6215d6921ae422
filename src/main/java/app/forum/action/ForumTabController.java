/*
 * Drives paged loading of forum search results for the FORUM tab, reading that tab's LoadMoreMode
 * from the view model's per-category state map. isInitialLoad starts a first load when the state
 * is Initial. loadPage keeps its result in loadJob, which both blocks overlapping loads and lets
 * cancelLoad stop the current one.
 */
package app.forum.action;

import androidx.lifecycle.LiveData;

import java.util.Map;

public final class ForumTabController extends SearchTabController {
    public String query;
    /**
     * Job of the running or last load. It is null until the first load, and loadPage checks it
     * before starting another.
     */
    public yd.p0_2 loadJob;
    public final SearchViewModel viewModel;

    public ForumTabController(SearchViewModel searchViewModel) {
        super(SearchCategory.FORUM);
        this.viewModel = searchViewModel;
    }

    @Override // app.forum.action.SearchTabController
    public final void cancelLoad() {
        kotlinx.coroutines.Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // The stored query is cleared together with the job.
        this.query = null;
    }

    @Override // app.forum.action.SearchTabController
    public final boolean isInitialLoad() {
        // A tab with no entry in the map, or with a null value, does not count as initial, so it
        // returns false without loading.
        LiveData state = (androidx.lifecycle.M_2) ((Map) this.viewModel.tabStates).get(this.tab);
        if ((state != null ? (LoadMoreMode) state.getValue() : null) == LoadMoreMode.Initial) {
            loadPage(false, true);
            return true;
        }
        return false;
    }

    // Starts a load only when none is running and the tab is waiting for more results.
    @Override // app.forum.action.SearchTabController
    public final void loadPage(boolean challengeFromBg, boolean showLoadingBar) {
        SearchViewModel searchViewModel = this.viewModel;
        SearchCategory tab = this.tab;
        LiveData state = (androidx.lifecycle.M_2) ((Map) searchViewModel.tabStates).get(tab);
        boolean z = false;
        if (state != null) {
            LoadMoreMode iVar = (LoadMoreMode) state.getValue();
            if (iVar != null && (iVar == LoadMoreMode.LoadMoreAuto || iVar == LoadMoreMode.Initial)) {
                z = true;
            }
        }
        kotlinx.coroutines.Job job = this.loadJob;
        // Example: LoadMoreAuto with an active loadJob returns here, and Loading or null returns
        // here whatever the job. Initial with no job, or a finished one, falls through to a new
        // load.
        if (job != null && job.isActive() || !z) {
            return;
        }
        if (showLoadingBar) {
            androidx.lifecycle.M_2 state2 = (androidx.lifecycle.M_2) ((Map) searchViewModel.tabStates).get(tab);
            if (state2 != null) {
                state2.k(LoadMoreMode.Loading);
            }
        }
        this.loadJob = yd.z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(searchViewModel), null, null, new SearchArticlesCoroutine(searchViewModel, this, null), 3);
    }
}
